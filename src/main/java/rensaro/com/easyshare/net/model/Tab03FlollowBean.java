/*
 * Carries one record of field, caption, table, height and flag settings as private members behind
 * public getters and setters, and does nothing beyond storing and returning values. A caller fills
 * it through the setters, in any order, and later reads the same values back. Nothing here
 * validates, converts or links one member to another. Unset int members read 0 and unset String
 * members read null. It is Serializable without a declared serialVersionUID, so its stream
 * identity is computed from the field list, and any change to the fields breaks reading copies
 * written before the change.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

public class Tab03FlollowBean implements Serializable{

	private int ID;
	
	private String Name;
	
	private int DSort;
	
	private String Remark;
	
	private String FiledName;
	
	private String FiledType;
	
	private String CaptionName;
	
	private String FiledFormatName;
	
	private String TableName;
	
	private String QueryFiledName;
	
	/**
	 * The three Query...Contion members are stored verbatim as given. The bean neither trims them
	 * nor combines them with QueryFiledName or TableName.
	 */
	private String QueryWhereContion;
	
	private String QueryOrderContion;
	
	private String QueryGroupContion;
	
	/**
	 * Height, HeadHeight and DetailHeight are held as Strings, so any numeric use needs parsing by
	 * the caller, and a value such as "abc" is stored without complaint. TrackHeight,
	 * MainEditHeight and DtsEditHeight below are ints instead.
	 */
	private String Height;
	
	private String HeadFiledName;
	
	private String HeadCaptionName;
	
	private String HeadHeight;
	
	private String HeadFiledType;
	
	private String HeadTableName;
	
	private String DetailFiledName;
	
	private String DetailCaptionName;
	
	private String DetailTableName;
	
	private String DetailHeight;
	
	private String DetailFiledType;
	
	private String TrackFieldName;
	
	private String TrackFieldType;
	
	private String TrackCaptionName;
	
	private int TrackHeight;
	
	/**
	 * The I-prefixed name, type and caption form one triple, and the members ending in 2 form a
	 * second triple of the same shape. The class keeps them independent, so setting one triple
	 * leaves the other unchanged.
	 */
	private String IFieldName ;
	
	private String IFieldType ;
	
	private String ICaptionName ;
	
	private String IFieldName2 ;
	
	private String IFieldType2 ;
	
	private String ICaptionName2 ;

	private int MainEditHeight ;
	
	private int DtsEditHeight ;
	
	/**
	 * FormFlag, SpitFlag and DtsShowFlag are plain ints with no range check. An unset flag reads
	 * 0, so a reader can't tell a flag never set from one set to 0.
	 */
	private int FormFlag ;
	
	/**
	 * FStr through FStr9 are nine separate String slots with no ordering or link between them, and
	 * each getter returns only its own slot.
	 */
	private String FStr ;
	
	private String FStr2 ;
	
	private String FStr3 ;
	
	private String FStr4 ;
	
	private String FStr5 ;
	
	private String FStr6 ;
	
	private String FStr7 ;
	
	private String FStr8 ;
	
	private String FStr9 ;

	private int SpitFlag ;
	
	private String SpitName ;
	
	private String GDFieldName ;
	
	private int DtsShowFlag ;
	
	/**
	 * DtsKey is a String while DtsShowFlag just above is an int. The class does not tie the two
	 * together, so each is set and read independently.
	 */
	private String DtsKey ;
	
	private String QueryCaptionName ;
	
	private String ExamineOP ;
	
	/**
	 * ExamineDate and QueryByDate are Strings rather than date types, so their format is whatever
	 * the caller wrote, and any parsing or comparison happens outside this class.
	 */
	private String ExamineDate ;
	
	private String QueryByDate ;

	/**
	 * Bean introspection keeps a property name as written when its first two letters are capitals.
	 * So getID, getDSort, getFStr and getGDFieldName expose ID, DSort, FStr and GDFieldName, while
	 * getName exposes name.
	 */
	public int getID() {
		return ID;
	}

	/**
	 * The parameter differs from the field only in letter case, so the bare assignment reaches the
	 * field without this. The same pattern holds for every setter in this class.
	 */
	public void setID(int iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getDSort() {
		return DSort;
	}

	public void setDSort(int dSort) {
		DSort = dSort;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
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

	public String getFiledFormatName() {
		return FiledFormatName;
	}

	public void setFiledFormatName(String filedFormatName) {
		FiledFormatName = filedFormatName;
	}

	public String getTableName() {
		return TableName;
	}

	public void setTableName(String tableName) {
		TableName = tableName;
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

	public String getHeadTableName() {
		return HeadTableName;
	}

	public void setHeadTableName(String headTableName) {
		HeadTableName = headTableName;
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

	public String getTrackFieldName() {
		return TrackFieldName;
	}

	public void setTrackFieldName(String trackFieldName) {
		TrackFieldName = trackFieldName;
	}

	public String getTrackFieldType() {
		return TrackFieldType;
	}

	public void setTrackFieldType(String trackFieldType) {
		TrackFieldType = trackFieldType;
	}

	public String getTrackCaptionName() {
		return TrackCaptionName;
	}

	public void setTrackCaptionName(String trackCaptionName) {
		TrackCaptionName = trackCaptionName;
	}

	public int getTrackHeight() {
		return TrackHeight;
	}

	public void setTrackHeight(int trackHeight) {
		TrackHeight = trackHeight;
	}

	public String getIFieldName() {
		return IFieldName;
	}

	public void setIFieldName(String iFieldName) {
		IFieldName = iFieldName;
	}

	public String getIFieldType() {
		return IFieldType;
	}

	public void setIFieldType(String iFieldType) {
		IFieldType = iFieldType;
	}

	public String getICaptionName() {
		return ICaptionName;
	}

	public void setICaptionName(String iCaptionName) {
		ICaptionName = iCaptionName;
	}

	public String getIFieldName2() {
		return IFieldName2;
	}

	public void setIFieldName2(String iFieldName2) {
		IFieldName2 = iFieldName2;
	}

	public String getIFieldType2() {
		return IFieldType2;
	}

	public void setIFieldType2(String iFieldType2) {
		IFieldType2 = iFieldType2;
	}

	public String getICaptionName2() {
		return ICaptionName2;
	}

	public void setICaptionName2(String iCaptionName2) {
		ICaptionName2 = iCaptionName2;
	}

	public int getMainEditHeight() {
		return MainEditHeight;
	}

	public void setMainEditHeight(int mainEditHeight) {
		MainEditHeight = mainEditHeight;
	}

	public int getDtsEditHeight() {
		return DtsEditHeight;
	}

	public void setDtsEditHeight(int dtsEditHeight) {
		DtsEditHeight = dtsEditHeight;
	}

	public int getFormFlag() {
		return FormFlag;
	}

	public void setFormFlag(int formFlag) {
		FormFlag = formFlag;
	}

	/**
	 * FStr is the first of the nine slots and has no number suffix. Code that builds the getter
	 * name from an index must treat slot one as getFStr rather than getFStr1.
	 */
	public String getFStr() {
		return FStr;
	}

	public void setFStr(String fStr) {
		FStr = fStr;
	}

	public String getFStr2() {
		return FStr2;
	}

	public void setFStr2(String fStr2) {
		FStr2 = fStr2;
	}

	public String getFStr3() {
		return FStr3;
	}

	public void setFStr3(String fStr3) {
		FStr3 = fStr3;
	}

	public String getFStr4() {
		return FStr4;
	}

	public void setFStr4(String fStr4) {
		FStr4 = fStr4;
	}

	public String getFStr5() {
		return FStr5;
	}

	public void setFStr5(String fStr5) {
		FStr5 = fStr5;
	}

	public String getFStr6() {
		return FStr6;
	}

	public void setFStr6(String fStr6) {
		FStr6 = fStr6;
	}

	public String getFStr7() {
		return FStr7;
	}

	public void setFStr7(String fStr7) {
		FStr7 = fStr7;
	}

	public String getFStr8() {
		return FStr8;
	}

	public void setFStr8(String fStr8) {
		FStr8 = fStr8;
	}

	public String getFStr9() {
		return FStr9;
	}

	public void setFStr9(String fStr9) {
		FStr9 = fStr9;
	}

	public int getSpitFlag() {
		return SpitFlag;
	}

	public void setSpitFlag(int spitFlag) {
		SpitFlag = spitFlag;
	}

	public String getSpitName() {
		return SpitName;
	}

	public void setSpitName(String spitName) {
		SpitName = spitName;
	}

	public String getGDFieldName() {
		return GDFieldName;
	}

	/**
	 * Like the other setters, this stores the reference it receives, so passing null clears the
	 * value.
	 */
	public void setGDFieldName(String gDFieldName) {
		GDFieldName = gDFieldName;
	}

	public int getDtsShowFlag() {
		return DtsShowFlag;
	}

	public void setDtsShowFlag(int dtsShowFlag) {
		DtsShowFlag = dtsShowFlag;
	}

	public String getDtsKey() {
		return DtsKey;
	}

	public void setDtsKey(String dtsKey) {
		DtsKey = dtsKey;
	}
	
	public String getQueryCaptionName() {
		return QueryCaptionName;
	}

	public void setQueryCaptionName(String queryCaptionName) {
		QueryCaptionName = queryCaptionName;
	}

	public String getExamineOP() {
		return ExamineOP;
	}

	public void setExamineOP(String examineOP) {
		ExamineOP = examineOP;
	}

	public String getExamineDate() {
		return ExamineDate;
	}

	public void setExamineDate(String examineDate) {
		ExamineDate = examineDate;
	}

	public String getQueryByDate() {
		return QueryByDate;
	}

	public void setQueryByDate(String queryByDate) {
		QueryByDate = queryByDate;
	}

}
