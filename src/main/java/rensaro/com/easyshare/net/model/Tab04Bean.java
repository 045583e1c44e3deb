/*
 * Carries one record of table, field, caption, paging, sum and display settings as private members
 * behind public getters and setters, storing and returning values with no checks or conversion.
 * Callers set members in any order and read them back unchanged; unset ints read 0 and unset
 * Strings read null. It is Serializable with no declared serialVersionUID, so its stream identity
 * is computed from its fields, and changing them breaks reading earlier serialized copies.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

public class Tab04Bean implements Serializable {

	private int ID;
	
	private String Name;
	
	private String TableName;
	
	private String FiledName;
	
	private String FiledType;
	
	private String CaptionName;
	
	private String CaptionType;
	
	private String FiledFormatName;
	
	private String QueryFiledName;
	
	private String QueryWhereContion;
	
	private String QueryOrderContion;
	
	private String QueryGroupContion;
	
	/**
	 * Height, HeadHeight and DetailHeight are Strings, so numeric use needs parsing by the caller.
	 * The same holds for DtsFlag and DtsID, which are Strings even though their names resemble the
	 * int flags elsewhere.
	 */
	private String Height;
	
	private String DtsFlag;
	
	private String DtsID;
	
	private String HeadFiledName;
	
	private String HeadCaptionName;
	
	private String HeadTableName;
	
	private String HeadHeight;
	
	private String HeadFiledType;
	
	private String DetailFiledName;
	
	private String DetailCaptionName;
	
	private String DetailTableName;
	
	private String DetailHeight;
	
	private String DetailFiledType;
	
	/**
	 * countPerPage starts lowercase, unlike its neighbours, and is a String. Read through
	 * getCountPerPage, its bean property is countPerPage, and a value such as "20" must be parsed
	 * before it can be used as a number.
	 */
	private String countPerPage;
	
	/**
	 * ExamineFlag and ExamineCount are plain ints with no range check. A negative count is stored
	 * as given, and an unset one reads 0.
	 */
	private int ExamineFlag;
	
	private int ExamineCount;
	
	private String SumFieldName;
	
	private String SumFieldType;
	
	private String SumCaptionName;
	
	private int Sort;
	
	/**
	 * ColorInt is an int but ImageInt is a String despite the matching suffix, so the two are set
	 * and read with different types.
	 */
	private int ColorInt;
	
	private String ImageInt;
	
	/**
	 * rowcount is lowercase and an int, stored independently of countPerPage. The class never
	 * derives one from the other, so callers keep them consistent.
	 */
	private int rowcount;


	/**
	 * Bean introspection keeps ID as the property name because its first two letters are capitals,
	 * while getName, getSort and getRowcount expose name, sort and rowcount.
	 */
	public int getID() {
		return ID;
	}


	public void setID(int iD) {
		ID = iD;
	}


	public String getName() {
		return Name;
	}


	public void setName(String name) {
		Name = name;
	}


	public String getTableName() {
		return TableName;
	}


	public void setTableName(String tableName) {
		TableName = tableName;
	}


	public String getFiledName() {
		return FiledName;
	}


	public void setFiledName(String filedName) {
		FiledName = filedName;
	}


	public String getFiledType() {
		return FiledType;
	}


	public void setFiledType(String filedType) {
		FiledType = filedType;
	}


	public String getCaptionName() {
		return CaptionName;
	}


	public void setCaptionName(String captionName) {
		CaptionName = captionName;
	}


	public String getCaptionType() {
		return CaptionType;
	}


	public void setCaptionType(String captionType) {
		CaptionType = captionType;
	}


	public String getFiledFormatName() {
		return FiledFormatName;
	}


	public void setFiledFormatName(String filedFormatName) {
		FiledFormatName = filedFormatName;
	}


	public String getQueryFiledName() {
		return QueryFiledName;
	}


	public void setQueryFiledName(String queryFiledName) {
		QueryFiledName = queryFiledName;
	}


	public String getQueryWhereContion() {
		return QueryWhereContion;
	}


	public void setQueryWhereContion(String queryWhereContion) {
		QueryWhereContion = queryWhereContion;
	}


	public String getQueryOrderContion() {
		return QueryOrderContion;
	}


	public void setQueryOrderContion(String queryOrderContion) {
		QueryOrderContion = queryOrderContion;
	}


	public String getQueryGroupContion() {
		return QueryGroupContion;
	}


	public void setQueryGroupContion(String queryGroupContion) {
		QueryGroupContion = queryGroupContion;
	}


	public String getHeight() {
		return Height;
	}


	public void setHeight(String height) {
		Height = height;
	}


	public String getDtsFlag() {
		return DtsFlag;
	}


	public void setDtsFlag(String dtsFlag) {
		DtsFlag = dtsFlag;
	}


	public String getDtsID() {
		return DtsID;
	}


	public void setDtsID(String dtsID) {
		DtsID = dtsID;
	}


	public String getHeadFiledName() {
		return HeadFiledName;
	}


	public void setHeadFiledName(String headFiledName) {
		HeadFiledName = headFiledName;
	}


	public String getHeadCaptionName() {
		return HeadCaptionName;
	}


	public void setHeadCaptionName(String headCaptionName) {
		HeadCaptionName = headCaptionName;
	}


	public String getHeadTableName() {
		return HeadTableName;
	}


	public void setHeadTableName(String headTableName) {
		HeadTableName = headTableName;
	}


	public String getHeadHeight() {
		return HeadHeight;
	}


	public void setHeadHeight(String headHeight) {
		HeadHeight = headHeight;
	}


	public String getHeadFiledType() {
		return HeadFiledType;
	}


	public void setHeadFiledType(String headFiledType) {
		HeadFiledType = headFiledType;
	}


	public String getDetailFiledName() {
		return DetailFiledName;
	}


	public void setDetailFiledName(String detailFiledName) {
		DetailFiledName = detailFiledName;
	}


	public String getDetailCaptionName() {
		return DetailCaptionName;
	}


	public void setDetailCaptionName(String detailCaptionName) {
		DetailCaptionName = detailCaptionName;
	}


	public String getDetailTableName() {
		return DetailTableName;
	}


	public void setDetailTableName(String detailTableName) {
		DetailTableName = detailTableName;
	}


	public String getDetailHeight() {
		return DetailHeight;
	}


	public void setDetailHeight(String detailHeight) {
		DetailHeight = detailHeight;
	}


	public String getDetailFiledType() {
		return DetailFiledType;
	}


	public void setDetailFiledType(String detailFiledType) {
		DetailFiledType = detailFiledType;
	}


	public String getCountPerPage() {
		return countPerPage;
	}


	/**
	 * The parameter has the same name as the field, so this is required. Without it the assignment
	 * would write the parameter to itself and leave the field unchanged.
	 */
	public void setCountPerPage(String countPerPage) {
		this.countPerPage = countPerPage;
	}


	public int getExamineFlag() {
		return ExamineFlag;
	}


	public void setExamineFlag(int examineFlag) {
		ExamineFlag = examineFlag;
	}


	public int getExamineCount() {
		return ExamineCount;
	}


	public void setExamineCount(int examineCount) {
		ExamineCount = examineCount;
	}


	public String getSumFieldName() {
		return SumFieldName;
	}


	public void setSumFieldName(String sumFieldName) {
		SumFieldName = sumFieldName;
	}


	public String getSumFieldType() {
		return SumFieldType;
	}


	public void setSumFieldType(String sumFieldType) {
		SumFieldType = sumFieldType;
	}


	public String getSumCaptionName() {
		return SumCaptionName;
	}


	public void setSumCaptionName(String sumCaptionName) {
		SumCaptionName = sumCaptionName;
	}


	public int getSort() {
		return Sort;
	}


	public void setSort(int sort) {
		Sort = sort;
	}


	public int getColorInt() {
		return ColorInt;
	}


	public void setColorInt(int colorInt) {
		ColorInt = colorInt;
	}


	public String getImageInt() {
		return ImageInt;
	}


	public void setImageInt(String imageInt) {
		ImageInt = imageInt;
	}


	public int getRowcount() {
		return rowcount;
	}


	/**
	 * As with setCountPerPage, this is what makes the assignment reach the field, since the
	 * parameter shares its name.
	 */
	public void setRowcount(int rowcount) {
		this.rowcount = rowcount;
	}

}
