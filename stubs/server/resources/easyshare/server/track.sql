-- Replacement for the ERP/login/update/payment servers, written for this project:
-- order tracking area: track types (Tab03FlollowBean settings), their flows, the orders they
-- track (head and detail tables), spit codes (缸号) of detail rows and follow-up steps.

-- Track types. FiledName/FiledType/CaptionName etc. are parallel comma lists; TableName,
-- QueryWhereContion (a condition the app appends " AND ..." to), QueryOrderContion and
-- QueryGroupContion are SQL texts the app sends back. FStr2: the key column of TableName.
-- GDFieldName: the column holding the follow-up clerk's ERP operator id (a user sees his own).
-- TrackFieldName: the detail table's column that links a detail row to its head row.
-- DtsShowFlag 1: the detail screen shows only the rows whose DtsKey columns equal the record's.
CREATE TABLE TrackType(
  ID INT PRIMARY KEY,
  Name VARCHAR(50),
  DSort INT DEFAULT 0,
  Remark VARCHAR(200),
  FiledName VARCHAR(500),
  FiledType VARCHAR(200),
  CaptionName VARCHAR(500),
  TableName VARCHAR(100),
  QueryFiledName VARCHAR(500),
  QueryCaptionName VARCHAR(500),
  QueryWhereContion VARCHAR(500),
  QueryOrderContion VARCHAR(200),
  QueryGroupContion VARCHAR(200),
  QueryByDate VARCHAR(200),
  HeadFiledName VARCHAR(500),
  HeadFiledType VARCHAR(200),
  HeadCaptionName VARCHAR(500),
  HeadTableName VARCHAR(100),
  DetailFiledName VARCHAR(500),
  DetailFiledType VARCHAR(200),
  DetailCaptionName VARCHAR(500),
  DetailTableName VARCHAR(100),
  TrackFieldName VARCHAR(100),
  FormFlag INT DEFAULT 0,
  FStr2 VARCHAR(100),
  SpitFlag INT DEFAULT 1,
  SpitName VARCHAR(50),
  GDFieldName VARCHAR(100),
  DtsShowFlag INT DEFAULT 0,
  DtsKey VARCHAR(200)
);

-- Flows (流程) of a track type, each with its own fields (parallel comma lists).
CREATE TABLE TrackProcess(
  ID INT PRIMARY KEY,
  TrackTypeID INT NOT NULL,
  Name VARCHAR(50),
  FieldName VARCHAR(500),
  FieldType VARCHAR(200),
  CaptionName VARCHAR(500),
  Sort INT DEFAULT 0
);

-- The orders being tracked.
CREATE TABLE TrackOrder(
  ID INT PRIMARY KEY,
  FormNo VARCHAR(30),
  FormDate TIMESTAMP,
  VendorName VARCHAR(100),
  StyleNo VARCHAR(30),
  Color VARCHAR(30),
  Qty INT,
  DeliveryDate TIMESTAMP,
  GDOP VARCHAR(50)
);

CREATE TABLE TrackOrderDts(
  ID INT PRIMARY KEY,
  MainID INT NOT NULL,
  ItemName VARCHAR(100),
  StyleNo VARCHAR(30),
  Color VARCHAR(30),
  Size VARCHAR(20),
  Qty INT
);

-- Spit codes (缸号) of one detail row (PID) within a track type.
CREATE TABLE TrackSpit(
  ID INT IDENTITY PRIMARY KEY,
  TrackTypeID INT NOT NULL,
  PID INT NOT NULL,
  SpitCode VARCHAR(50) NOT NULL,
  MakeDate TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- Follow-up steps of one detail row (PID): a flow (ProcessID), a spit code, the date and maker,
-- and the flow's field values ("$"-separated, in FieldName order). m1: stored photo names.
CREATE TABLE TrackDts(
  ID INT IDENTITY PRIMARY KEY,
  TrackTypeID INT NOT NULL,
  PID INT NOT NULL,
  ProcessID INT NOT NULL,
  SpitCode VARCHAR(50),
  FormDate TIMESTAMP,
  MakeOPName VARCHAR(50),
  FieldName VARCHAR(500),
  FieldType VARCHAR(200),
  FieldValue VARCHAR(2000),
  m1 VARCHAR(1000),
  FilePath VARCHAR(200)
);

INSERT INTO TrackType(ID, Name, DSort, Remark, FiledName, FiledType, CaptionName, TableName,
    QueryFiledName, QueryCaptionName, QueryWhereContion, QueryOrderContion, QueryGroupContion, QueryByDate,
    HeadFiledName, HeadFiledType, HeadCaptionName, HeadTableName,
    DetailFiledName, DetailFiledType, DetailCaptionName, DetailTableName, TrackFieldName,
    FormFlag, FStr2, SpitFlag, SpitName, GDFieldName, DtsShowFlag, DtsKey) VALUES
  (1, '大货跟单', 1, '按款号颜色跟进大货生产',
   'ID,FormNo,FormDate,VendorName,StyleNo,Qty', 'i,s,d,s,s,s', '序号,订单号,下单日期,客户,款号,数量', 'TrackOrder',
   'FormNo,VendorName,StyleNo', '订单号,客户,款号', '1=1', 'ID DESC', '', NULL,
   'FormNo,FormDate,VendorName,StyleNo,Color,DeliveryDate', 's,d,s,s,s,d', '订单号,下单日期,客户,款号,颜色,交期', 'TrackOrder',
   'ItemName,Size,Qty', 's,s,s', '品名,尺码,数量', 'TrackOrderDts', 'MainID',
   0, 'ID', 1, '缸号', 'GDOP', 1, 'StyleNo,Color'),
  (2, '面料跟单', 2, '面料验布与染色',
   'ID,FormNo,FormDate,VendorName,StyleNo,Qty', 'i,s,d,s,s,s', '序号,订单号,下单日期,客户,款号,数量', 'TrackOrder',
   'FormNo,VendorName', '订单号,客户', '1=1', 'ID DESC', '', NULL,
   'FormNo,FormDate,VendorName', 's,d,s', '订单号,下单日期,客户', 'TrackOrder',
   'ItemName,Color,Size,Qty', 's,s,s,s', '品名,颜色,尺码,数量', 'TrackOrderDts', 'MainID',
   0, 'ID', 1, '缸号', 'GDOP', 0, '');

INSERT INTO TrackProcess(ID, TrackTypeID, Name, FieldName, FieldType, CaptionName, Sort) VALUES
  (1, 1, '裁剪', 'CutQty,CutOP', 's,s', '裁剪数量,裁剪员', 1),
  (2, 1, '车缝', 'SewQty,SewLine', 's,s', '车缝数量,车缝组', 2),
  (3, 1, '整烫', 'IronQty', 's', '整烫数量', 3),
  (4, 1, '包装', 'PackQty,PackDate', 's,d', '装箱数量,装箱日期', 4),
  (5, 2, '验布', 'CheckQty,Defect', 's,s', '验布米数,疵点', 1),
  (6, 2, '染色', 'DyeVat,DyeTemp', 's,s', '染缸,温度', 2);

INSERT INTO TrackOrder(ID, FormNo, FormDate, VendorName, StyleNo, Color, Qty, DeliveryDate, GDOP) VALUES
  (1, 'SO18120001', TIMESTAMP '2018-12-01 09:00:00', '上海华联服饰', 'ST-1001', '藏青', 1200, TIMESTAMP '2019-01-15 00:00:00', 'ZS'),
  (2, 'SO18120002', TIMESTAMP '2018-12-05 10:30:00', '杭州丝路纺织', 'ST-1002', '米白', 800, TIMESTAMP '2019-01-20 00:00:00', 'ZS'),
  (3, 'SO18120003', TIMESTAMP '2018-12-08 14:00:00', '宁波新艺制衣', 'ST-1003', '黑色', 500, TIMESTAMP '2019-01-25 00:00:00', 'ZS'),
  (4, 'SO18120004', TIMESTAMP '2018-12-10 08:15:00', '苏州针织总厂', 'ST-1004', '大红', 300, TIMESTAMP '2019-02-01 00:00:00', 'LS');

INSERT INTO TrackOrderDts(ID, MainID, ItemName, StyleNo, Color, Size, Qty) VALUES
  (1, 1, '男式夹克', 'ST-1001', '藏青', 'M', 400),
  (2, 1, '男式夹克', 'ST-1001', '藏青', 'L', 500),
  (3, 1, '男式夹克', 'ST-1001', '灰色', 'M', 300),
  (4, 2, '女式衬衫', 'ST-1002', '米白', 'S', 400),
  (5, 2, '女式衬衫', 'ST-1002', '米白', 'M', 400),
  (6, 3, '童装卫衣', 'ST-1003', '黑色', '110', 500),
  (7, 4, '针织开衫', 'ST-1004', '大红', 'F', 300);

INSERT INTO TrackSpit(TrackTypeID, PID, SpitCode, MakeDate) VALUES
  (1, 1, 'G001', TIMESTAMP '2018-12-02 08:00:00'),
  (1, 1, 'G002', TIMESTAMP '2018-12-02 08:10:00'),
  (1, 2, 'G003', TIMESTAMP '2018-12-02 08:20:00'),
  (1, 4, 'G101', TIMESTAMP '2018-12-06 09:00:00'),
  (1, 6, 'G201', TIMESTAMP '2018-12-09 09:00:00'),
  (2, 1, 'B001', TIMESTAMP '2018-12-02 09:00:00');

INSERT INTO TrackDts(TrackTypeID, PID, ProcessID, SpitCode, FormDate, MakeOPName, FieldName, FieldType, FieldValue, m1, FilePath) VALUES
  (1, 1, 1, 'G001', TIMESTAMP '2018-12-03 00:00:00', '张三', 'CutQty,CutOP', 's,s', '200$王师傅', 'trackdts_1_0.png', 'D:\HTERP'),
  (1, 1, 2, 'G001', TIMESTAMP '2018-12-06 00:00:00', '张三', 'SewQty,SewLine', 's,s', '200$二组', '', 'D:\HTERP');

-- The photo of the first step (24x16 PNG).
INSERT INTO Images(name, data) VALUES
  ('trackdts_1_0.png', X'89504E470D0A1A0A0000000D49484452000000180000001008060000000C24BF950000001E4944415478DA63B0AFDFFF9F969861D482510B462D18B560D482A16001009F66BA2E3076D7DD0000000049454E44AE426082');
