/*
 * Carries one record of settings as private fields, each with a public getter and setter, and
 * holds no logic. Callers fill it through the setters and read it back through the getters, in any
 * order. Nothing is checked or converted: the int fields read 0 and the String fields read null
 * until set, and each setter stores exactly the value it is given. It is Serializable without a
 * declared serialVersionUID, so the runtime derives one from the class shape. Adding, removing or
 * retyping a field therefore stops earlier serialized copies from reading back.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

public class Tab03Bean implements Serializable {
	
	/**
	 * Fields keep leading capitals. Standard bean introspection keeps a property name as written
	 * when its first two letters are capitals, so getID and getICon expose ID and ICon, while
	 * getTitle exposes title.
	 */
	private int ID;
	
	private String Title;
	
	private String ICon ;
	
	private String StoryBoard ;
	
	private String Identifier ;
	
	private String ValueFiledName ;
	
	private String TableFiledName ;
	
	private String DateFiledName ;
	
	private String WhereStr ;
	
	private int TableTypeID  ;
	
	private String KeyFiledName  ;
	
	private String KeyFiledName2  ;
	
	private int TopCount ;
	
	private String KeyTableName ;
	
	private int ColorType ;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getICon() {
		return ICon;
	}

	public void setICon(String iCon) {
		ICon = iCon;
	}

	public String getStoryBoard() {
		return StoryBoard;
	}

	public void setStoryBoard(String storyBoard) {
		StoryBoard = storyBoard;
	}

	public String getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}

	public String getValueFiledName() {
		return ValueFiledName;
	}

	public void setValueFiledName(String valueFiledName) {
		ValueFiledName = valueFiledName;
	}

	public String getTableFiledName() {
		return TableFiledName;
	}

	public void setTableFiledName(String tableFiledName) {
		TableFiledName = tableFiledName;
	}

	public String getDateFiledName() {
		return DateFiledName;
	}

	public void setDateFiledName(String dateFiledName) {
		DateFiledName = dateFiledName;
	}

	public String getWhereStr() {
		return WhereStr;
	}

	public void setWhereStr(String whereStr) {
		WhereStr = whereStr;
	}

	public int getTableTypeID() {
		return TableTypeID;
	}

	public void setTableTypeID(int tableTypeID) {
		TableTypeID = tableTypeID;
	}

	public String getKeyFiledName() {
		return KeyFiledName;
	}

	public void setKeyFiledName(String keyFiledName) {
		KeyFiledName = keyFiledName;
	}

	public String getKeyFiledName2() {
		return KeyFiledName2;
	}

	public void setKeyFiledName2(String keyFiledName2) {
		KeyFiledName2 = keyFiledName2;
	}

	public int getTopCount() {
		return TopCount;
	}

	public void setTopCount(int topCount) {
		TopCount = topCount;
	}

	public String getKeyTableName() {
		return KeyTableName;
	}

	public void setKeyTableName(String keyTableName) {
		KeyTableName = keyTableName;
	}

	public int getColorType() {
		return ColorType;
	}

	public void setColorType(int colorType) {
		ColorType = colorType;
	}
	
}
