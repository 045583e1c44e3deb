-- Replacement for the ERP/login/update/payment servers, written for this project:
-- sign-in and attendance area: one record per user per day, and the day's other signs.

-- SignBean fields. UserID is the login ucode; UpFlag/DownFlag 0 = not signed, 1 = signed.
CREATE TABLE Sign(
  ID INT IDENTITY PRIMARY KEY,
  SignDate DATE NOT NULL,
  UserID VARCHAR(20) NOT NULL,
  UserName VARCHAR(50),
  UpFlag INT DEFAULT 0 NOT NULL,
  UpDate1 TIMESTAMP,
  UpAddress VARCHAR(200),
  Longitude DOUBLE,
  Latitude DOUBLE,
  DownFlag INT DEFAULT 0 NOT NULL,
  DownDate TIMESTAMP,
  DownAddress VARCHAR(200),
  Longitude2 DOUBLE,
  Latitude2 DOUBLE,
  Remark VARCHAR(200),
  UNIQUE(UserID, SignDate)
);

-- Other signs (外勤) of a record.
CREATE TABLE SignOther(
  ID INT IDENTITY PRIMARY KEY,
  SignID INT NOT NULL,
  ReportDate TIMESTAMP NOT NULL,
  Remark VARCHAR(200),
  Address VARCHAR(200),
  Longitude DOUBLE,
  Latitude DOUBLE
);

INSERT INTO Sign(SignDate, UserID, UserName, UpFlag, UpDate1, UpAddress, Longitude, Latitude,
    DownFlag, DownDate, DownAddress, Longitude2, Latitude2, Remark) VALUES
  (DATE '2018-12-17', '001', '张三', 1, TIMESTAMP '2018-12-17 08:41:10', '广东省广州市天河区体育西路101号', 113.3245, 23.1372,
   1, TIMESTAMP '2018-12-17 18:05:32', '广东省广州市天河区体育西路101号', 113.3246, 23.1371, NULL),
  (DATE '2018-12-18', '001', '张三', 1, TIMESTAMP '2018-12-18 08:35:47', '广东省广州市天河区体育西路101号', 113.3245, 23.1372,
   1, TIMESTAMP '2018-12-18 17:58:03', '广东省广州市海珠区新港中路397号', 113.3310, 23.1036, NULL),
  (DATE '2018-12-18', '002', '李四', 1, TIMESTAMP '2018-12-18 08:52:21', '广东省广州市越秀区中山五路68号', 113.2745, 23.1290,
   1, TIMESTAMP '2018-12-18 18:20:15', '广东省广州市越秀区中山五路68号', 113.2744, 23.1291, NULL),
  (DATE '2018-12-19', '001', '张三', 1, TIMESTAMP '2018-12-19 08:47:05', '广东省广州市天河区体育西路101号', 113.3245, 23.1372,
   0, NULL, NULL, NULL, NULL, NULL),
  (DATE '2018-12-19', '002', '李四', 1, TIMESTAMP '2018-12-19 09:02:44', '广东省佛山市禅城区季华五路22号', 113.1140, 23.0215,
   1, TIMESTAMP '2018-12-19 17:45:09', '广东省广州市越秀区中山五路68号', 113.2744, 23.1291, NULL);

INSERT INTO SignOther(SignID, ReportDate, Remark, Address, Longitude, Latitude) VALUES
  (2, TIMESTAMP '2018-12-18 14:10:26', '拜访客户华美制衣', '广东省广州市海珠区新港中路397号', 113.3310, 23.1036),
  (5, TIMESTAMP '2018-12-19 11:30:52', '供应商验货', '广东省佛山市禅城区季华五路22号', 113.1140, 23.0215);
