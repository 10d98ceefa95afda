/*
 * Stores and fetches the app's records in one SQLite database with six tables: bank accounts,
 * cards, online accounts, VIP contacts, notes and registration. Each method gets the database from
 * the inner SQLiteOpenHelper, which creates all six tables the first time the file is opened.
 * Insert and update methods show a toast through the context passed to the constructor; delete
 * methods show none. Query methods return open cursors that the caller owns and must close. Rows
 * are picked by a value column such as account number, card number, name or title, or by _id for
 * notes and registration. close() should come after the caller's cursors are closed.
 */
package com.daltatia.locknotefree.locknote;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class DatabaseHandler {
	DatabaseHelper helper;
	Context context;
	/**
	 * The helper's constructor opens the database immediately, so any table creation happens here,
	 * on the calling thread.
	 */
	public DatabaseHandler(Context context)
	{
		this.context = context;
		helper =  new DatabaseHelper(context);
	}
	
	public void insertData(String bank,String name,String number,String ifsc,String branch,String cust_id,String log,String trans,String others)
	{
		// After the first open, getWritableDatabase returns the helper's cached connection, so
		// calling it in every method does not reopen the file.
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.COL_BANK,bank);
		cv.put(helper.COL_ACNAME, name);
		cv.put(helper.COL_ACNUMBER, number);
		cv.put(helper.COL_IFSC, ifsc);
		cv.put(helper.COL_BRANCH, branch);
		cv.put(helper.COL_USERID, cust_id);
		cv.put(helper.COL_LOG, log);
		cv.put(helper.COL_TRANS, trans);
		cv.put(helper.COL_OTHERS, others);
		// The toast follows regardless of the outcome; insert returns the new row id, or -1 on
		// error, and that value is not read.
		db.insert(helper.BANK_TABLE, null, cv);
		Toast.makeText(context, "Data Saved", Toast.LENGTH_SHORT).show();
	}
	
	public void insertcardData(String bkname,String cdname,String cdnumber,String cdtype,String expmonth,String expyear,String cvccode)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.bk_name, bkname);
		cv.put(helper.cd_name, cdname);
		cv.put(helper.cd_number, cdnumber);
		cv.put(helper.cd_type, cdtype);
		cv.put(helper.exp_month, expmonth);
		cv.put(helper.exp_year, expyear);
		cv.put(helper.cvc_code, cvccode);
		db.insert(helper.CARD_TABLE, null, cv);
		Toast.makeText(context, "Data Saved", Toast.LENGTH_SHORT).show();
	}
	
	public void insertAccountData(String accname,String accpassword)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.int_name,accname);
		cv.put(helper.int_pass,accpassword);	
		db.insert(helper.ACCOUNT_TABLE, null, cv);
		Toast.makeText(context, "Data Saved", Toast.LENGTH_SHORT).show();
	}
	
	public void insertvipData(String vipname,String vipnumber)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.vip_name,vipname);
		cv.put(helper.vip_number,vipnumber);	
		db.insert(helper.VIP_TABLE, null, cv);
		Toast.makeText(context, "Data Saved", Toast.LENGTH_SHORT).show();
	}
	
	public void insertNoteData(String title,String note,String mydate)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		// An empty title inserts nothing and only shows the prompt. A null title throws at
		// length().
		if(title.length()==0){
			Toast.makeText(context, "Enter Title", Toast.LENGTH_LONG).show();
		}
		else{
		cv.put(helper.note_text, note);
		cv.put(helper.title_text, title);
		cv.put(helper.note_text, note);
		cv.put(helper.mydate, mydate);
		db.insert(helper.NOTE_TABLE, null, cv);
		Toast.makeText(context, "Note Saved", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Both pin values are stored as given; nothing here compares them.
	 */
	public void insertRegData(String email,String pin,String cpin)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.reg_email,email);
		cv.put(helper.reg_pin,pin);
		cv.put(helper.reg_cpin, cpin);		
		db.insert(helper.REG_TABLE, null, cv);
		Toast.makeText(context, "Successful", Toast.LENGTH_SHORT).show();
	}
	
	public Cursor getAllBankData()
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.COL_BANK,helper.COL_ACNAME,helper.COL_ACNUMBER,helper.COL_IFSC,helper.COL_BRANCH,
				helper.COL_USERID,helper.COL_LOG,helper.COL_TRANS,helper.COL_OTHERS};
		// Ordering by _id DESC returns the newest rows first: rows with ids 1, 2 and 3 come back
		// as 3, 2, 1. The other getAll methods follow the same pattern for their own tables.
		Cursor c = db.query(helper.BANK_TABLE, columns, null, null, null, null,"_id DESC",null);
		return c;
	}
	
	public Cursor getAllCardData()
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.bk_name,helper.cd_name,helper.cd_number,helper.cd_type,helper.exp_month,
				helper.exp_year,helper.cvc_code};
		Cursor c = db.query(helper.CARD_TABLE, columns, null, null, null, null,"_id DESC",null);
		return c;
	}
	
	public Cursor getAllAccountData()
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.int_name,helper.int_pass};
		Cursor c = db.query(helper.ACCOUNT_TABLE, columns, null, null, null, null,"_id DESC",null);
		return c;
	}
	
	public Cursor getAllVipData()
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.vip_name,helper.vip_number};
		Cursor c = db.query(helper.VIP_TABLE, columns, null, null, null, null,"_id DESC",null);
		return c;
	}
	
	public Cursor getAllNoteData()
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.title_text,helper.note_text,helper.mydate};
		Cursor c = db.query(helper.NOTE_TABLE, columns, null, null, null, null,"_id DESC",null);
		return c;
	}
	
	public Cursor getAllRegData()
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.reg_email,helper.reg_pin,helper.reg_cpin};
		Cursor c = db.query(helper.REG_TABLE, columns, null, null, null, null,"_id DESC",null);
		return c;
	}
	
	public void deleteByAccount(String acc_no)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		// Every row with that account number is deleted. String.valueOf on a null argument gives
		// the text "null", which matches only rows holding that literal text, never SQL NULL.
		db.delete(helper.BANK_TABLE,helper.COL_ACNUMBER+"=?",new String[]{String.valueOf(acc_no)});
	}
	
	public void deleteByCdNumber(String cdnumber)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete(helper.CARD_TABLE,helper.cd_number+"=?",new String[]{String.valueOf(cdnumber)});
	}
	
	public void deleteByAccName(String internetname)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete(helper.ACCOUNT_TABLE,helper.int_name+"=?",new String[]{String.valueOf(internetname)});
	}
	
	public void deleteByvipName(String vipname)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete(helper.VIP_TABLE,helper.vip_name+"=?",new String[]{String.valueOf(vipname)});
	}
	
	public void deleteByNoteId(String colid)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		// Notes are deleted by _id, so two notes with the same title can be removed one at a time.
		db.delete(helper.NOTE_TABLE,helper.COL_ID+"=?",new String[]{String.valueOf(colid)});
	}
	
	public Cursor deleteByRegId(String colid)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete(helper.REG_TABLE,helper.COL_ID+"=?",new String[]{String.valueOf(colid)});
		// Always returns null once the delete has run, so callers get no cursor from this method.
		return null;
	}
	
	public Cursor getalldataByAccountNo(String acc_no)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.COL_BANK,helper.COL_ACNAME,helper.COL_ACNUMBER,helper.COL_IFSC,
				helper.COL_BRANCH,helper.COL_USERID,helper.COL_LOG,helper.COL_TRANS,helper.COL_OTHERS};
		// No ordering is given, so matching rows come back in SQLite's own order. A missing
		// account number yields an empty cursor, not null.
		Cursor c = db.query(helper.BANK_TABLE, columns, helper.COL_ACNUMBER+"=?", new String[]{String.valueOf(acc_no)}, null, null,null);
		return c;
	}
	
	public Cursor getalldataByCdNumber(String cdnumber)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.bk_name,helper.cd_name,helper.cd_number,helper.cd_type,
				helper.exp_month,helper.exp_year,helper.cvc_code};
		Cursor c = db.query(helper.CARD_TABLE, columns, helper.cd_number+"=?", new String[]{String.valueOf(cdnumber)}, null, null,null);
		return c;
	}
	
	public Cursor getalldataByAccName(String internetname)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.int_name,helper.int_pass};
		Cursor c = db.query(helper.ACCOUNT_TABLE, columns, helper.int_name+"=?", new String[]{String.valueOf(internetname)}, null, null,null);
		return c;
	}
	
	public Cursor getalldataByvipName(String vipname)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.vip_name,helper.vip_number};
		Cursor c = db.query(helper.VIP_TABLE, columns, helper.vip_name+"=?", new String[]{String.valueOf(vipname)}, null, null,null);
		return c;
	}
	
	public Cursor getalldataBynoteName(String title)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.title_text,helper.note_text,helper.mydate};
		// Every note with this title is returned, even though updates and deletes pick notes by
		// _id.
		Cursor c = db.query(helper.NOTE_TABLE, columns, helper.title_text+"=?", new String[]{String.valueOf(title)}, null, null,null);
		return c;
	}
	
	public Cursor getalldataByRegId(String colid)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		String columns[] = new String[]{helper.COL_ID,helper.reg_email,helper.reg_pin,helper.reg_cpin};
		Cursor c = db.query(helper.REG_TABLE, columns, helper.COL_ID+"=?", new String[]{String.valueOf(colid)}, null, null,null);
		return c;
	}
	
	public void updateBankDetail(String bank,String name,String acc_number,String ifsc,String branch,String cust_id,String log,String trans,String others)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.COL_BANK,bank);
		cv.put(helper.COL_ACNAME,name);
		cv.put(helper.COL_ACNUMBER,acc_number);
		cv.put(helper.COL_IFSC,ifsc);
		cv.put(helper.COL_BRANCH,branch);
		cv.put(helper.COL_USERID,cust_id);
		cv.put(helper.COL_LOG,log);
		cv.put(helper.COL_TRANS,trans);
		cv.put(helper.COL_OTHERS,others);
		// The row is matched on the same acc_number that is written, so this call cannot change an
		// account number: passing 222 for a row stored as 111 matches nothing and changes nothing.
		// All rows sharing the number receive the new values.
		db.update(helper.BANK_TABLE,cv,helper.COL_ACNUMBER+"=?",new String[]{String.valueOf(acc_number)});
		Toast.makeText(context, "Updated", Toast.LENGTH_SHORT).show();
	}
	
	public void updateCardDetail(String cdbank,String cdname,String cdnumber,String cdtype,String expmonth,String expyear,String cvccode)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.bk_name,cdbank);
		cv.put(helper.cd_name,cdname);
		cv.put(helper.cd_number,cdnumber);
		cv.put(helper.cd_type,cdtype);
		cv.put(helper.exp_month,expmonth);
		cv.put(helper.exp_year,expyear);
		cv.put(helper.cvc_code,cvccode);
		// As with bank rows, the card number is both the match key and a written value, so only
		// the other columns can change.
		db.update(helper.CARD_TABLE,cv,helper.cd_number+"=?",new String[]{String.valueOf(cdnumber)});
		Toast.makeText(context, "Updated", Toast.LENGTH_SHORT).show();
	}
	
	public void updateAccDetail(String internetname,String internetpassword)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.int_name,internetname);
		cv.put(helper.int_pass,internetpassword);
		// The name is both the match key and a written value, so only the password changes.
		// updatevipDetail below works the same way with the VIP name and number.
		db.update(helper.ACCOUNT_TABLE,cv,helper.int_name+"=?",new String[]{String.valueOf(internetname)});
		Toast.makeText(context, "Updated", Toast.LENGTH_SHORT).show();
	}
	
	public void updatevipDetail(String vipname,String vipnumber)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.vip_name,vipname);
		cv.put(helper.vip_number,vipnumber);
		db.update(helper.VIP_TABLE,cv,helper.vip_name+"=?",new String[]{String.valueOf(vipname)});
		Toast.makeText(context, "Updated", Toast.LENGTH_SHORT).show();
	}
	
	public void updateNoteDetail(String title,String note,String mydate,String colid)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.title_text,title);
		cv.put(helper.note_text,note);
		cv.put(helper.mydate,mydate);
		// Notes are matched by _id, so the title, text and date can all change.
		db.update(helper.NOTE_TABLE,cv,helper.COL_ID+"=?",new String[]{String.valueOf(colid)});
		Toast.makeText(context, "Updated", Toast.LENGTH_SHORT).show();
	}
	
	public void updateregdetails(String email,String pin,String cpin,String colid)
	{
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(helper.reg_email,email);
		cv.put(helper.reg_pin,pin);
		cv.put(helper.reg_cpin,cpin);
		db.update(helper.REG_TABLE,cv,helper.COL_ID+"=?",new String[]{String.valueOf(colid)});
		Toast.makeText(context, "Successful", Toast.LENGTH_SHORT).show();
	}
	
	public void close()
	{
		// Closes the database the helper holds open; cursors obtained earlier should already be
		// closed.
		helper.close();
	}
	
	/**
	 * An inner class, so each instance is tied to the DatabaseHandler that created it. It holds
	 * the schema as string constants.
	 */
	public class DatabaseHelper extends SQLiteOpenHelper
	{
	public static final String DATABASE_NAME = "locknote.db";
	/**
	 * Compared with the version stored in the database file: a lower stored version runs onUpgrade
	 * on the next open.
	 */
	public static final int DATABASE_VERSION = 23;
	
	public static final String BANK_TABLE = "bank_table";
	public static final String CARD_TABLE = "card_table";
	public static final String ACCOUNT_TABLE = "account_table";
	public static final String VIP_TABLE= "vip_table";
	public static final String NOTE_TABLE= "note_table";
	public static final String REG_TABLE= "reg_table";
	
	public static final String COL_ID = "_id";
	public static final String bk_name = "BANKNAME";
	public static final String cd_name = "CARDNAME";
	public static final String cd_type = "CARDTYPE";
	public static final String cd_number = "CARDNO";
	public static final String exp_month = "EXPMONTH";
	public static final String exp_year = "EXPYEAR";
	public static final String cvc_code = "CVCCODE";
	public static final String COL_BANK = "BANK";
	public static final String COL_ACNAME = "ACNAME";
	public static final String COL_ACNUMBER = "ACNUMBER";
	public static final String COL_IFSC = "IFSC";
	public static final String COL_BRANCH = "BRANCH";
	public static final String COL_USERID = "USERID";
	public static final String COL_LOG = "LOGINPASS";
	public static final String COL_TRANS = "TRANSPASS";
	public static final String COL_OTHERS = "OTHERS";
	public static final String int_name= "ACCOUNTNAME";
	public static final String int_pass = "ACCOUNTPASSWORD";
	public static final String vip_name= "VIPNAME";
	public static final String vip_number= "VIPNUMBER";
	public static final String title_text= "TITLE";
	public static final String note_text= "NOTE";
	public static final String reg_email = "REGEMAIL";
	public static final String reg_pin = "REGPIN";
	public static final String reg_cpin = "REGCPIN";
	public static final String mydate = "DATE";
	
	SQLiteDatabase db;
	
	/**
	 * AUTOINCREMENT ids are never reused, which keeps the _id DESC order newest first. SQLite does
	 * not enforce varchar lengths, so longer strings are stored in full.
	 */
	public static final String CREATE_BANK_TABLE = "create table "+BANK_TABLE+"("+ COL_ID+" integer primary key autoincrement,"+
	COL_BANK+" varchar(50),"+COL_ACNAME+" varchar(50),"+COL_ACNUMBER+" varchar(20),"+COL_IFSC+" varchar(10), "+COL_BRANCH+" varchar(20),"+
	COL_USERID+" varchar(20),"+COL_LOG+" varchar(20),"+COL_TRANS+" varchar(20),"+COL_OTHERS+" varchar(50));";
	
	public static final String CREATE_CARD_TABLE = "create table "+CARD_TABLE+"("+COL_ID+" integer primary key autoincrement,"+
	bk_name+" varchar(50),"+cd_name+" varchar(50),"+cd_number+" varchar(20),"+cd_type+" varchar(20),"+exp_month+" varchar(20),"+exp_year+" varchar(20),"
	+cvc_code+" varchar(20));";

	public static final String CREATE_ACCOUNT_TABLE = "create table "+ACCOUNT_TABLE+"("+COL_ID+" integer primary key autoincrement,"+
	int_name+" varchar(50),"+int_pass+" varchar(20));";
			
	public static final String CREATE_VIP_TABLE = "create table "+VIP_TABLE+"("+COL_ID+" integer primary key autoincrement,"+
	vip_name+" varchar(50),"+vip_number+" varchar(20));";
	
	/**
	 * A LONG column type gets NUMERIC affinity in SQLite, so a date string made only of digits,
	 * such as "12345", is stored as an integer, while text such as "abc" stays text.
	 */
	public static final String CREATE_NOTE_TABLE = "create table "+NOTE_TABLE+"("+COL_ID+" integer primary key autoincrement,"+
	title_text+" varchar(50),"+note_text+" varchar(1500),"+mydate+" LONG);";
	
	public static final String CREATE_REG_TABLE = "create table "+REG_TABLE+"("+COL_ID+" integer primary key autoincrement,"+
	reg_email+" varchar(50),"+reg_pin+" varchar(10),"+reg_cpin+" varchar(10));";		
			
	public static final String DROP_BANK_TABLE ="drop table if exists "+BANK_TABLE;
	public static final String DROP_CARD_TABLE ="drop table if exists "+CARD_TABLE;
	public static final String DROP_ACCOUNT_TABLE ="drop table if exists "+ACCOUNT_TABLE;
	public static final String DROP_VIP_TABLE ="drop table if exists "+VIP_TABLE;
	public static final String DROP_NOTE_TABLE ="drop table if exists "+NOTE_TABLE;
	public static final String DROP_REG_TABLE ="drop table if exists "+REG_TABLE;

	
	public DatabaseHelper(Context context){
	super(context, DATABASE_NAME, null,DATABASE_VERSION);
	// Opening the database here makes onCreate or onUpgrade run as soon as the helper is built,
	// not on the first query.
	this.getReadableDatabase();
	}
	 
	@Override
	public void onCreate(SQLiteDatabase db) {
	// Runs only when the database file does not exist yet. SQLiteOpenHelper runs it inside a
	// transaction, so if any statement fails, none of the six tables remain.
	db.execSQL(CREATE_BANK_TABLE);
	db.execSQL(CREATE_CARD_TABLE);
	db.execSQL(CREATE_ACCOUNT_TABLE);
	db.execSQL(CREATE_VIP_TABLE);
	db.execSQL(CREATE_NOTE_TABLE);
	db.execSQL(CREATE_REG_TABLE);
	}
	
	/**
	 * Runs when the stored version is below DATABASE_VERSION. With an empty body, only the version
	 * number is raised, so a table or column added to the CREATE strings exists only in newly
	 * created databases.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	// The tables keep their columns across versions, so the stored rows stay as they are.
	}
	}
	}
