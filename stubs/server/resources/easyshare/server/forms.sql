-- Replacement for the ERP/login/update/payment servers, written for this project:
-- forms area: the data tables of the forms set up in SysSet (main.sql) and their attached files.
-- State: 0 未提交, 1 审核通过, 2 待审核, 3 审核拒绝 (SysSet.StateFiledName names this column).
-- Form dates are counted back from today, so the search screen's default range (last month) holds them.

-- Form 1 采购订单 (SysSet ID 1, WinListID 101): head and detail rows (PID = PurOrder.ID).
CREATE TABLE PurOrder(
  ID INT IDENTITY PRIMARY KEY,
  FormNo VARCHAR(30) NOT NULL,
  FormDate TIMESTAMP,
  VendorName VARCHAR(100),
  Amount DECIMAL(12,2),
  State INT DEFAULT 0,
  ExamineOP VARCHAR(50),
  ExamineDate TIMESTAMP
);

CREATE TABLE PurOrderDts(
  ID INT IDENTITY PRIMARY KEY,
  PID INT NOT NULL,
  ItemName VARCHAR(100),
  Qty INT,
  Price DECIMAL(12,2)
);

-- Form 2 样品审批 (SysSet ID 2): head only.
CREATE TABLE SampleApply(
  ID INT IDENTITY PRIMARY KEY,
  FormNo VARCHAR(30) NOT NULL,
  FormDate TIMESTAMP,
  SStyleNo VARCHAR(50),
  VendorName VARCHAR(100),
  State INT DEFAULT 0,
  ExamineOP VARCHAR(50),
  ExamineDate TIMESTAMP
);

-- Files attached to a form record: WinListID is the form's SysSet.WinListID, FormID the record ID.
CREATE TABLE FormFile(
  ID INT IDENTITY PRIMARY KEY,
  WinListID INT NOT NULL,
  FormID INT NOT NULL,
  FileName VARCHAR(200)
);

INSERT INTO PurOrder(FormNo, FormDate, VendorName, Amount, State, ExamineOP, ExamineDate) VALUES
  ('CG0001', DATEADD(DAY, -20, CURRENT_DATE), '恒丰纺织', 8600.00, 1, 'ZS', DATEADD(DAY, -19, CURRENT_DATE)),
  ('CG0002', DATEADD(DAY, -12, CURRENT_DATE), '新达辅料', 1250.00, 2, NULL, NULL),
  ('CG0003', DATEADD(DAY, -8, CURRENT_DATE), '恒丰纺织', 6850.00, 2, NULL, NULL),
  ('CG0004', DATEADD(DAY, -6, CURRENT_DATE), '永盛印染', 3200.00, 0, NULL, NULL),
  ('CG0005', DATEADD(DAY, -3, CURRENT_DATE), '华美包装', 960.00, 2, NULL, NULL),
  ('CG0006', DATEADD(DAY, -2, CURRENT_DATE), '新达辅料', 430.00, 3, NULL, NULL);

INSERT INTO PurOrderDts(PID, ItemName, Qty, Price) VALUES
  (1, '全棉汗布', 400, 21.50),
  (2, '树脂纽扣', 5000, 0.25),
  (3, '涤纶面料', 500, 12.50),
  (3, '拉链', 1500, 0.40),
  (4, '印花加工', 800, 4.00),
  (5, '包装纸箱', 320, 3.00),
  (6, '织带', 1000, 0.43);

INSERT INTO SampleApply(FormNo, FormDate, SStyleNo, VendorName, State, ExamineOP, ExamineDate) VALUES
  ('YP0001', DATEADD(DAY, -15, CURRENT_DATE), 'S18-101', '恒丰纺织', 1, 'LS', DATEADD(DAY, -14, CURRENT_DATE)),
  ('YP0002', DATEADD(DAY, -9, CURRENT_DATE), 'S18-102', '新达辅料', 2, NULL, NULL),
  ('YP0003', DATEADD(DAY, -4, CURRENT_DATE), 'S18-105', '永盛印染', 2, NULL, NULL);

INSERT INTO FormFile(WinListID, FormID, FileName) VALUES
  (101, 2, '采购合同.pdf'),
  (101, 3, '采购合同.pdf'),
  (101, 3, '供应商报价单.xlsx');
