-- Replacement for the ERP/login/update/payment servers, written for this project:
-- order follow-up (跟单) area: sales orders with their detail rows, progress texts and pictures.

-- Orders, DocumenTaryBean header fields. SaleOPID is the sales operator's erpopid (login.sql).
-- UpdateFlag 1: a progress update was confirmed (Save with zzflag 1); Query updateflag 1 lists these.
CREATE TABLE DocOrder(
  ID INT IDENTITY PRIMARY KEY,
  FormNo VARCHAR(30) NOT NULL,
  OrderDate TIMESTAMP,
  VendorName VARCHAR(100),
  ShopVendorName VARCHAR(100),
  SaleOPID VARCHAR(50),
  SaleOPName VARCHAR(50),
  TotalQty INT,
  TotalAmount DECIMAL(18,2),
  BusProgress VARCHAR(500),
  BusMakeOPID VARCHAR(50),
  BusMakeDate TIMESTAMP,
  DucProgress1 VARCHAR(500),
  DucMakeOPID1 VARCHAR(50),
  DucMakeDate1 TIMESTAMP,
  DucProgress2 VARCHAR(500),
  DucMakeOPID2 VARCHAR(50),
  DucMakeDate2 TIMESTAMP,
  UpdateFlag INT DEFAULT 0
);

-- Detail rows of an order.
CREATE TABLE DocOrderDts(
  ID INT IDENTITY PRIMARY KEY,
  OrderID INT NOT NULL,
  ItemCode VARCHAR(30),
  ItemName VARCHAR(100),
  ItemStd VARCHAR(100),
  ItemModel VARCHAR(50),
  DtsReqDate TIMESTAMP,
  Qty INT,
  Unit VARCHAR(10),
  Amount DECIMAL(18,2),
  ColorNum VARCHAR(20),
  ColorName VARCHAR(50),
  MWeight VARCHAR(20),
  MWidth VARCHAR(20)
);

-- Order pictures, one per slot Seq 1-6.
CREATE TABLE DocOrderPic(
  ID INT IDENTITY PRIMARY KEY,
  OrderID INT NOT NULL,
  Seq INT NOT NULL,
  SmallPic BLOB
);

INSERT INTO DocOrder(FormNo, OrderDate, VendorName, ShopVendorName, SaleOPID, SaleOPName, TotalQty, TotalAmount,
    BusProgress, BusMakeOPID, DucProgress1, DucMakeOPID1, DucProgress2, DucMakeOPID2, UpdateFlag) VALUES
  ('SO181201', TIMESTAMP '2018-12-01 09:00:00', '华联服饰', '永兴织造厂', 'ZS', '张三', 3000, 75000.00,
   '已确认订单', 'ZS', '等待客户确认色样', 'ZS', '坯布织造中', 'ZS', 1),
  ('SO181205', TIMESTAMP '2018-12-05 10:30:00', '美佳家纺', '永兴织造厂', 'ZS', '张三', 1200, 30600.00,
   '已下单', 'ZS', NULL, NULL, NULL, NULL, 0),
  ('SO181212', TIMESTAMP '2018-12-12 14:00:00', '瑞丰贸易', '东方印染厂', 'ZS', '张三', 800, 22400.00,
   NULL, NULL, NULL, NULL, NULL, NULL, 1),
  ('SO181215', TIMESTAMP '2018-12-15 08:45:00', '华联服饰', '东方印染厂', 'LS', '李四', 500, 14500.00,
   NULL, NULL, NULL, NULL, NULL, NULL, 0);

INSERT INTO DocOrderDts(OrderID, ItemCode, ItemName, ItemStd, ItemModel, DtsReqDate, Qty, Unit, Amount,
    ColorNum, ColorName, MWeight, MWidth) VALUES
  (1, 'C1001', '全棉平纹布', '40x40', 'PW-40', TIMESTAMP '2019-01-10 00:00:00', 2000, '米', 50000.00,
   'C01', '藏青', '120g', '150cm'),
  (1, 'C1001', '全棉平纹布', '40x40', 'PW-40', TIMESTAMP '2019-01-15 00:00:00', 1000, '米', 25000.00,
   'C02', '米白', '120g', '150cm'),
  (2, 'P2002', '涤棉斜纹布', '45x45', 'TW-45', TIMESTAMP '2019-01-20 00:00:00', 1200, '米', 30600.00,
   'C05', '浅灰', '160g', '148cm'),
  (3, 'S3003', '真丝双绉', '16mm', 'SC-16', TIMESTAMP '2019-02-01 00:00:00', 800, '米', 22400.00,
   'C08', '酒红', '70g', '114cm'),
  (4, 'C1001', '全棉平纹布', '40x40', 'PW-40', TIMESTAMP '2019-02-10 00:00:00', 500, '米', 14500.00,
   'C01', '藏青', '120g', '150cm');
