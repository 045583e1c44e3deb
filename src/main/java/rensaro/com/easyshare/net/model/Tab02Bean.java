/*
 * Describes one tab page of a list screen. It records which table and fields the tab shows,
 * caption and display rules, and the query field, where, order and group strings passed to the
 * head and detail query APIs. It also carries head and detail sub-table settings, page size,
 * examine and summary settings, sort order, colour, image and a row count. Every accessor reads or
 * writes one field directly, so the query fragments, ratios and separated lists stay raw strings
 * and any parsing is left to the code that uses them. Int fields default to 0 and strings to null
 * when unset.
 */
package rensaro.com.easyshare.net.model;

import java.io.Serializable;

public class Tab02Bean implements Serializable {
    /**
     * Name %string %%  %% %% %% 名称，按[列表功能菜单Tab分页说明]填写，顺序按[列表功能菜单Tab分页名称]
     * TableName %string %%  %% %% %% 主表表名，列出列表功能主数据表名，含前台内码
     * FiledName %string %%  %% %% %% 操作明细字段名
     * FiledType %string %%  %% %% %% 字段类型，区分b,n,dc,s,d,ndc,ds,dt,dc 等值（如果是勾选，也当作文本来赋值）
     * CaptionName %string %%  %% %% %% 字段的标题名
     * CaptionType %string %%  %% %% %% 标题类型，0=不显示，1=手机与电脑的客户端都显示,2=手机显示，3=电脑显示
     * FiledFormatName %string %%  %% %% %% 字段的内容输入格式，参考[列表功能字段格式]
     * QueryFiledName %string %%  %% %% 查询字段名称：供呼叫 API_QueryHeadByQuery_Mob、API_QueryDetailByQuery_Mob 传递 (QueryFiledName)
     * QueryWhereContion %string %%  %% %% %% 查询条件：供呼叫API_QueryHeadByQuery_Mob、API_QueryDetailByQuery_Mob传递(Where)
     * QueryOrderContion %string %%  %% %% %% 排序条件：供呼叫 API_QueryHeadByQuery_Mob、API_QueryDetailByQuery_Mob 传递 (OrderBy)
     * QueryGroupContion %string %%  %% %% %% 分组条件：供呼叫 API_QueryHeadByQuery_Mob、API_QueryDetailByQuery_Mob 传递 (GroupBy)
     * Height %string %%  %% %% %% 高度比率：高度比率=1时,与其它窗体Tab网格高度一致，高度比率=其它，则乘以对应的网格高度
     * DtsFlag %string %%  %% 1 %% 1=已写入从表的数据，0=未写入从表的数据
     * DtsID %string %%  %% %% %% 表示从表标识， 用于从表根据这个来设置呼叫查询从表API，为空或是不填写呼叫查询从表API
     * HeadFiledName %string %%  %% %% %% 则查询Head主表字段的明细，HeadFiledName填写的是明细字段名，在 API_QueryHeadForMob 获取客户端打开的 Head 数据传回主表内码HeadID 的值，
     * 供呼叫 API_QueryHeadByQuery_Mob 传递 (HeadID)
     * HeadCaptionName %string %%  %% N %% .. 1.Detail查询Head主表字段的类型 2.显示的标题名称 3.需要显示的字段名称，用于在DetailForm中标题显示此值 4.List层数(2,3,4层….)
     * HeadTableName %string %%  %% N %% .. 查询Head的表名
     * HeadHeight %string %%  %% N %% .. 1.对应的明细表内容 2.显示的默认高度
     * HeadFiledType %string %%  %% N %% . 查询Head主表字段的类型
     * DetailFiledName %string %%  %% N %% . 查询Head主表字段的类型
     * DetailCaptionName %string %%  %% N %% . 查询Head主表字段的类型
     * DetailTableName %string %%  %% N %% . 查询Head主表字段的类型
     * DetailHeight %string %%  %% N %% . 查询Head主表字段的类型
     * DetailFiledType %string %%  %% N %% . 查询Head主表字段的类型
     */

    private int ID;
    private int WinListID;//服务端读取，存入是，设置为CurWinListField.id值,客户端无需提交,可不上传

    private String Name;
    private String TableName;
    private String FiledName;
    private String FiledType;
    private String CaptionName;
    /**
     * The CaptionType codes 0 to 3 from the doc are held as text with no range check, so an
     * unknown code such as 5 is stored and returned as given.
     */
    private String CaptionType;
    private String FiledFormatName;
    private String QueryFiledName;
    private String QueryCaptionName;//servce无此字段,本地根据CaptionType值, 自动处理设置值
    /**
     * QueryWhereContion, QueryOrderContion and QueryGroupContion are stored as given and passed on
     * as text; the bean neither joins nor checks them.
     */
    private String QueryWhereContion;
    private String QueryOrderContion;
    private String QueryGroupContion;
    /**
     * Ratio kept as text. Per the doc above, a value of 2 with a grid height of 300 gives 600, and
     * 1 keeps the common height. The caller must parse it, so a non-numeric value fails there, not
     * here.
     */
    private String Height;
    /**
     * Held as text, so callers compare strings such as "1" or "0" rather than testing a boolean.
     */
    private String DtsFlag;
    /**
     * Per the doc, an empty DtsID means no sub-table query is made. The bean passes null through
     * unchanged, so a check for this case should treat null and empty alike.
     */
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
     * Page size as text, so it must be parsed before use; it stays null until set.
     */
    private String countPerPage;//分页数量

    /**
     * ExamineFlag and ExamineCount are primitive ints, so unset values read as 0 and cannot be
     * told apart from a real 0.
     */
    private int ExamineFlag;
    private int ExamineCount;
    /**
     * Stored as one string, so with "A,B" the reader splits on the comma to get two field names.
     * The bean does no splitting, and it does not turn the literal NULL into a Java null.
     */
    private String SumFieldName;//哪些字段需要进行合计，多个用","连接,如果无需合计,请填NULL
    /**
     * Also one unsplit string; pairing each code with an entry in SumFieldName is left to the
     * reader.
     */
    private String SumFieldType;//对应字段的字段类型，( 0=需合计的设计单数量,1=需合计的制单数量,2=需合计的裁剪数量,3=需合计的加工数量,4=需合计的采购数量,5=需合计的入库数量,6 =需合计的出库数量,7=需合计的费用金额,8=需合计的利润金额,9=需合计的回款金额,10=需合计的预结算金额,11=需合计的实结算金额,12=需合计的面料数量,13=需合计的辅料数量,14=需合计的耗用面料数量,15=需合计的耗用辅料数量,16=需合计的供应商对帐数量,17=需合计的供应商对帐金额,18=需合计的采购对帐数量,19=需合计的采购对帐金额）
    private String SumCaptionName;//合计字段的名称,用于显示
    private String ExamineOP;//审核标识与审核人员标识, 同时获取审核日期,见 ExamineDate
    /**
     * Held as text only; the bean does not itself decide whether a row is examined.
     */
    private String ExamineDate;//用于判断哪些单据为已审核
    /**
     * Sort and ColorInt are primitive ints that default to 0, while ImageInt is held as a String.
     */
    private int Sort;
    private int ColorInt;
    private String ImageInt;
    /**
     * 查询指定字段存储汇总值,多个以;分割
     */
    private String QueryByDate;
    //状态栏提示字段
    private int rowcount;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    /**
     * Plain int with no link to any list size; it changes only through setRowcount and reads 0
     * until then.
     */
    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public int getWinListID() {
        return WinListID;
    }

    public void setWinListID(int winListID) {
        WinListID = winListID;
    }

    /**
     * Nothing in this class derives this value from CaptionType, so it returns only what
     * setQueryCaptionName last stored, or null.
     */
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

    /**
     * Returns the raw string. Its entries are separated by semicolons, unlike the comma-separated
     * SumFieldName, so "X;Y" yields two fields and code splitting both must use different
     * separators.
     */
    public String getQueryByDate() {
        return QueryByDate;
    }

    public void setQueryByDate(String queryByDate) {
        QueryByDate = queryByDate;
    }
}
