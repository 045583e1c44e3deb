-- Replacement for the ERP/login/update/payment servers, written for this project:
-- samples area: sample kinds, vendors, models, samples with their two pictures, price records
-- with their pictures, supplier sample forms (ISN) and sample pictures in six slots (101-106).
-- Pictures are stored as bytes and sent back as Base64 text.

-- Sample kinds (QuerySampleType: ID, Name).
CREATE TABLE SampleType(
  ID INT PRIMARY KEY,
  Name VARCHAR(50) NOT NULL
);

-- Vendors (QuerySampleVendor: VendorID, VendorAttn); VendorName is the full name shown in rows.
CREATE TABLE SampleVendor(
  VendorID VARCHAR(20) PRIMARY KEY,
  VendorAttn VARCHAR(50) NOT NULL,
  VendorName VARCHAR(100) NOT NULL
);

-- Models (QuerySampleModel: CLSNM); a sample's SModel holds one of these names.
CREATE TABLE SampleModel(
  CLSNM VARCHAR(50) PRIMARY KEY
);

-- Samples (SampleBean).
CREATE TABLE Sample(
  ID INT IDENTITY PRIMARY KEY,
  Code VARCHAR(30) NOT NULL,
  StyleNo VARCHAR(30),
  SModel VARCHAR(50),
  SaleOPName VARCHAR(30),
  SStyleNo VARCHAR(30),
  SampleTypeID INT,
  VendorID VARCHAR(20),
  FactoryName VARCHAR(100)
);

-- A sample's two pictures (Picture1/Picture2 = PictureTypeID 1/2), keyed as UploadSamplePic sends them.
CREATE TABLE SamplePic(
  ID INT IDENTITY PRIMARY KEY,
  SStyleNo VARCHAR(30) NOT NULL,
  SampleTypeID INT NOT NULL,
  PictureTypeID INT NOT NULL,
  Picture BLOB NOT NULL,
  UploadOPID VARCHAR(30)
);

-- Price records of a sample (SamplePriceBean) and their pictures (pic: ID, NewContext).
CREATE TABLE SamplePrice(
  ID INT IDENTITY PRIMARY KEY,
  SampleID INT NOT NULL,
  PriceVersion VARCHAR(20)
);

CREATE TABLE SamplePricePic(
  ID INT IDENTITY PRIMARY KEY,
  TecID INT NOT NULL,
  NewContext BLOB NOT NULL
);

-- Supplier sample forms (SampleISNBean) and their six slots (pic: ID, PictureTypeID, NewPicture).
CREATE TABLE SampleISN(
  ID INT IDENTITY PRIMARY KEY,
  FormNo VARCHAR(30) NOT NULL,
  SStyleNo VARCHAR(30),
  SampleType VARCHAR(50),
  VendorAttn VARCHAR(50)
);

CREATE TABLE SampleISNPic(
  ID INT IDENTITY PRIMARY KEY,
  FormNo VARCHAR(30) NOT NULL,
  SStyleNo VARCHAR(30),
  PictureTypeID INT NOT NULL,
  NewPicture BLOB NOT NULL
);

-- A sample's six slots (QuerySampleISNNew pic), keyed by the sample Code.
CREATE TABLE SampleNewPic(
  ID INT IDENTITY PRIMARY KEY,
  Code VARCHAR(30) NOT NULL,
  SStyleNo VARCHAR(30),
  PictureTypeID INT NOT NULL,
  NewPicture BLOB NOT NULL
);

INSERT INTO SampleType(ID, Name) VALUES (1, '针织'), (2, '梭织'), (3, '毛衫');

INSERT INTO SampleVendor(VendorID, VendorAttn, VendorName) VALUES
  ('V01', '华美', '宁波华美服饰有限公司'),
  ('V02', '新纺', '杭州新纺织造有限公司'),
  ('V03', '锦程', '绍兴锦程针织有限公司');

INSERT INTO SampleModel(CLSNM) VALUES ('T恤'), ('衬衫'), ('外套');

INSERT INTO Sample(Code, StyleNo, SModel, SaleOPName, SStyleNo, SampleTypeID, VendorID, FactoryName) VALUES
  ('YP2024001', 'KH-1001', 'T恤', '张三', 'SS-1001', 1, 'V01', '华美一厂'),
  ('YP2024002', 'KH-1002', '衬衫', '张三', 'SS-1002', 2, 'V02', '新纺二厂'),
  ('YP2024003', 'KH-1003', '外套', '李四', 'SS-1003', 2, 'V02', '新纺二厂'),
  ('YP2024004', 'KH-1004', 'T恤', '李四', 'SS-1004', 1, 'V03', '锦程总厂'),
  ('YP2024005', 'KH-1005', '衬衫', '张三', 'SS-1005', 3, 'V01', '华美一厂'),
  ('YP2024006', 'KH-1006', '外套', '李四', 'SS-1006', 3, 'V03', '锦程总厂');

-- 8x8 PNG pictures: blue and green.
INSERT INTO SamplePic(SStyleNo, SampleTypeID, PictureTypeID, Picture, UploadOPID) VALUES
  ('SS-1001', 1, 1, X'89504e470d0a1a0a0000000d49484452000000080000000808020000004b6d29dc000000114944415478da639870ea2756c430b4240004ee94c1e89623990000000049454e44ae426082', '001'),
  ('SS-1001', 1, 2, X'89504e470d0a1a0a0000000d49484452000000080000000808020000004b6d29dc000000114944415478da63587a6d3956c430b4240055638881f22bc8d70000000049454e44ae426082', '001');

INSERT INTO SamplePrice(SampleID, PriceVersion) VALUES (1, 'V1'), (1, 'V2'), (2, 'V1');

INSERT INTO SampleISN(FormNo, SStyleNo, SampleType, VendorAttn) VALUES
  ('ISN2024001', 'SS-1001', '初样', '华美'),
  ('ISN2024002', 'SS-1002', '确认样', '新纺'),
  ('ISN2024003', 'SS-1003', '产前样', '新纺');

INSERT INTO SampleISNPic(FormNo, SStyleNo, PictureTypeID, NewPicture) VALUES
  ('ISN2024001', 'SS-1001', 101, X'89504e470d0a1a0a0000000d49484452000000080000000808020000004b6d29dc000000114944415478da639870ea2756c430b4240004ee94c1e89623990000000049454e44ae426082');

INSERT INTO SampleNewPic(Code, SStyleNo, PictureTypeID, NewPicture) VALUES
  ('YP2024001', 'SS-1001', 101, X'89504e470d0a1a0a0000000d49484452000000080000000808020000004b6d29dc000000114944415478da63587a6d3956c430b4240055638881f22bc8d70000000049454e44ae426082');
