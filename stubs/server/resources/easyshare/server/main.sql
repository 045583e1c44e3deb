-- Replacement for the ERP/login/update/payment servers, written for this project:
-- main screen area: stored images, home list, app grid, form settings, notice board, web pages.

-- Images served at GET .../htapperpwcf/Image/<name>; written through Db.saveImage.
CREATE TABLE Images(
  name VARCHAR(255) PRIMARY KEY,
  data BLOB
);

-- Home list (tab 易享). UserID 0 = every user. Context: "_" is a line break in the app.
CREATE TABLE HomeForm(
  ID INT IDENTITY PRIMARY KEY,
  UserID INT NOT NULL,
  Name VARCHAR(50),
  Context VARCHAR(500) NOT NULL,
  Sort INT DEFAULT 0
);

-- App grid (tab 应用), Tab03Bean fields. ICon is a drawable name; Identifier picks the screen.
CREATE TABLE AppGrid(
  ID INT PRIMARY KEY,
  Title VARCHAR(50),
  ICon VARCHAR(50) NOT NULL,
  StoryBoard VARCHAR(100),
  Identifier VARCHAR(50) NOT NULL,
  ValueFiledName VARCHAR(200),
  TableFiledName VARCHAR(100),
  DateFiledName VARCHAR(100),
  WhereStr VARCHAR(500),
  TableTypeID INT DEFAULT 0,
  KeyFiledName VARCHAR(100),
  KeyFiledName2 VARCHAR(100),
  TopCount INT DEFAULT 0,
  KeyTableName VARCHAR(100),
  ColorType INT DEFAULT 0,
  Sort INT DEFAULT 0
);

-- Form settings (tabs 待审核 and 查询), Tab02Bean fields.
-- QueryWhereContion / ExamineWhereContion: a condition without WHERE (the app appends " AND ...");
-- QueryOrderContion: an ORDER BY list without the keywords; QueryGroupContion: empty = no GROUP BY.
-- ExamineWhereContion (server only) is the pending filter: QrySysSet_Examine sends it as
-- QueryWhereContion and counts the matching rows as ExamineCount.
-- StateFiledName (server only) names the approval state column (0 未提交, 1 审核通过, 2 待审核, 3 审核拒绝).
CREATE TABLE SysSet(
  ID INT PRIMARY KEY,
  WinListID INT DEFAULT 0,
  Name VARCHAR(50),
  TableName VARCHAR(100),
  FiledName VARCHAR(500),
  FiledType VARCHAR(200),
  CaptionName VARCHAR(500),
  CaptionType VARCHAR(200),
  FiledFormatName VARCHAR(500),
  QueryFiledName VARCHAR(500),
  QueryCaptionName VARCHAR(500),
  QueryWhereContion VARCHAR(500),
  QueryOrderContion VARCHAR(200),
  QueryGroupContion VARCHAR(200),
  Height VARCHAR(10),
  DtsFlag VARCHAR(10),
  DtsID VARCHAR(50),
  HeadFiledName VARCHAR(500),
  HeadCaptionName VARCHAR(500),
  HeadTableName VARCHAR(100),
  HeadHeight VARCHAR(10),
  HeadFiledType VARCHAR(200),
  DetailFiledName VARCHAR(500),
  DetailCaptionName VARCHAR(500),
  DetailTableName VARCHAR(100),
  DetailHeight VARCHAR(10),
  DetailFiledType VARCHAR(200),
  countPerPage VARCHAR(10),
  ExamineFlag INT DEFAULT 0,
  SumFieldName VARCHAR(200),
  SumFieldType VARCHAR(100),
  SumCaptionName VARCHAR(200),
  ExamineOP VARCHAR(100),
  ExamineDate VARCHAR(100),
  Sort INT DEFAULT 0,
  ColorInt INT DEFAULT 0,
  ImageInt VARCHAR(50) NOT NULL,
  QueryByDate VARCHAR(200),
  ExamineWhereContion VARCHAR(500),
  StateFiledName VARCHAR(100)
);

-- Notice board (公告), BoardBean fields.
CREATE TABLE Board(
  ID INT IDENTITY PRIMARY KEY,
  Title VARCHAR(100),
  Context VARCHAR(1000),
  SendDate TIMESTAMP,
  SendOP VARCHAR(50)
);

-- Pages for the app grid's web entry, served at GET .../htapperpwcf/Web/<name>.
CREATE TABLE WebPage(
  name VARCHAR(100) PRIMARY KEY,
  Title VARCHAR(100),
  Body VARCHAR(4000)
);

INSERT INTO HomeForm(UserID, Name, Context, Sort) VALUES
  (0, '公告', '公司公告与通知_点击查看全部公告', 1),
  (0, '订单跟单', '订单业务与生产进度_点击查看跟单列表', 2),
  (1, '审批提醒', '采购订单与样品审批_请到待审核页处理', 3);

INSERT INTO AppGrid(ID, Title, ICon, StoryBoard, Identifier, ValueFiledName, TableFiledName, DateFiledName,
    WhereStr, TableTypeID, KeyFiledName, KeyFiledName2, TopCount, KeyTableName, ColorType, Sort) VALUES
  (1, '签到', 'icon_sign', 'SignForm', 'signform', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 1),
  (2, '考勤统计', 'icon_signmain', 'SignMain', 'signmain', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 2),
  (3, '订单跟踪', 'icon_track', 'TrackMain', 'track_main', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 3),
  (4, '销售走势', 'icon_linechart', 'LineChart', 'linechart', 'Amount', 'SalesOrder', 'OrderDate',
      '1=1', 0, NULL, NULL, 0, NULL, 0, 4),
  (5, '客户占比', 'icon_piechart', 'PieChart', 'piechart', 'Amount', 'SalesOrder', 'OrderDate',
      '1=1', 0, 'VendorName', 'VendorName', 5, 'SalesOrder', 0, 5),
  (6, '样品管理', 'icon_sampleform', 'SampleForm', 'sampleform', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 6),
  (7, '样品查询', 'icon_samplesearch', 'SampleSearch', 'samplesearch', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 7),
  (8, '样品图片', 'icon_samplepic', 'SamplePic', 'samplepic', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 8),
  (9, '扫码看图', 'icon_scanpic', 'ScanPic', 'scanpic', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 9),
  (10, '订单跟单', 'icon_documentary', 'Documentary', 'documentary', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 10),
  (11, '资料项', 'icon_dataitem', 'DataItem', 'dataitem', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 11),
  (12, '文档', 'icon_document', 'Document', 'document', NULL, NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 12),
  (13, '网页报表', 'icon_webshow', 'WebShow', 'webshow', 'http://erp.easyshare.test/htapperpwcf/Web/report.html',
      NULL, NULL, NULL, 0, NULL, NULL, 0, NULL, 0, 13);

INSERT INTO SysSet(ID, WinListID, Name, TableName, FiledName, FiledType, CaptionName, CaptionType, FiledFormatName,
    QueryFiledName, QueryCaptionName, QueryWhereContion, QueryOrderContion, QueryGroupContion, Height, DtsFlag, DtsID,
    HeadFiledName, HeadCaptionName, HeadTableName, HeadHeight, HeadFiledType,
    DetailFiledName, DetailCaptionName, DetailTableName, DetailHeight, DetailFiledType,
    countPerPage, ExamineFlag, SumFieldName, SumFieldType, SumCaptionName, ExamineOP, ExamineDate,
    Sort, ColorInt, ImageInt, QueryByDate, ExamineWhereContion, StateFiledName) VALUES
  (1, 101, '采购订单', 'PurOrder',
   'ID,FormNo,FormDate,VendorName,Amount,State', 'i,s,d,s,n,i4', '序号,单号,日期,供应商,金额,状态', '1,1,1,1,1,1', '',
   'FormNo,VendorName', '单号,供应商', '1=1', 'ID DESC', '', '1', '1', 'PurOrderDts',
   'FormNo,FormDate,VendorName,Amount,State,ExamineOP,ExamineDate', '单号,日期,供应商,金额,状态,审核人,审核日期', 'PurOrder', '1',
   's,d,s,n,i4,s,d',
   'ItemName,Qty,Price', '品名,数量,单价', 'PurOrderDts', '1', 's,n,n',
   '10', 1, 'Qty', '4', '采购数量', 'ExamineOP', 'ExamineDate',
   1, 0, 'tab_form1', 'FormDate,单据日期', 'State=2', 'State'),
  (2, 0, '样品审批', 'SampleApply',
   'ID,FormNo,FormDate,SStyleNo,VendorName,State', 'i,s,d,s,s,i4', '序号,单号,日期,款号,供应商,状态', '1,1,1,1,1,1', '',
   'FormNo,SStyleNo,VendorName', '单号,款号,供应商', '1=1', 'ID DESC', '', '1', '0', '',
   'FormNo,FormDate,SStyleNo,VendorName,State,ExamineOP,ExamineDate', '单号,日期,款号,供应商,状态,审核人,审核日期', 'SampleApply', '1',
   's,d,s,s,i4,s,d',
   '', '', '', '', '',
   '10', 1, '', '', '', 'ExamineOP', 'ExamineDate',
   2, 0, 'tab_form2', 'FormDate,单据日期', 'State=2', 'State');

INSERT INTO Board(Title, Context, SendDate, SendOP) VALUES
  ('春节放假通知', '公司定于2月4日至2月10日放假，2月11日正常上班。', TIMESTAMP '2018-12-20 09:00:00', '行政部'),
  ('新版本上线', '易享企联v1.7.2已发布，请在关于页面检查更新。', TIMESTAMP '2018-12-18 15:30:00', '信息部'),
  ('年终盘点安排', '各仓库于12月28日开始年终盘点，盘点期间暂停出入库。', TIMESTAMP '2018-12-15 10:00:00', '仓储部'),
  ('样品室搬迁', '样品室搬至三楼东侧，样品借用请提前登记。', TIMESTAMP '2018-12-10 08:45:00', '技术部'),
  ('采购审批流程调整', '单笔金额超过五万元的采购订单需经理审批。', TIMESTAMP '2018-12-03 11:20:00', '采购部');

INSERT INTO WebPage(name, Title, Body) VALUES
  ('report.html', '网页报表', '<p>本月销售报表请在电脑端查看完整版本。</p>');
