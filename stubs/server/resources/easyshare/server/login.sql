-- Replacement for the ERP/login/update/payment servers, written for this project:
-- login area (companies, users, login records) and the update server (version files, downloads).

CREATE TABLE Company(
  vid INT PRIMARY KEY,
  vcode VARCHAR(20) NOT NULL UNIQUE,
  vname VARCHAR(100),
  erpserver VARCHAR(200),
  erpinserver VARCHAR(200),
  erpvirdir VARCHAR(50),
  version VARCHAR(50),
  LocalPath VARCHAR(200),
  NetPath VARCHAR(200)
);

CREATE TABLE Users(
  uid INT PRIMARY KEY,
  vid INT NOT NULL,
  ucode VARCHAR(20) NOT NULL,
  uname VARCHAR(50),
  password VARCHAR(50),
  erpopid VARCHAR(50) NOT NULL,
  manageflag INT DEFAULT 0,
  token VARCHAR(64),
  lastlogintime TIMESTAMP,
  UNIQUE(vid, ucode)
);

CREATE TABLE LoginLog(
  ID INT IDENTITY PRIMARY KEY,
  vcode VARCHAR(20),
  ucode VARCHAR(20),
  uname VARCHAR(50),
  version VARCHAR(50),
  device VARCHAR(200),
  devicetokenid VARCHAR(200),
  LoginTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- Update files served by name at GET .../<name> (any host), as XML.
CREATE TABLE AppUpdate(
  name VARCHAR(100) PRIMARY KEY,
  versionCode INT,
  versionName VARCHAR(50),
  downloadUrl VARCHAR(200),
  updateLog VARCHAR(1000)
);

-- Files served by name at GET .../<name> (any host).
CREATE TABLE Download(
  name VARCHAR(100) PRIMARY KEY,
  contentType VARCHAR(100),
  data BLOB
);

-- LocalPath keeps doubled backslashes: the app strips "\\file" and halves "\\" (track screens).
INSERT INTO Company(vid, vcode, vname, erpserver, erpinserver, erpvirdir, version, LocalPath, NetPath) VALUES
  (1, 'HT', '华泰服饰', 'http://erp.easyshare.test', 'http://erp.easyshare.test', 'htapperpwcf', '1.0',
   'D:\\HTERP\\file', 'http://erp.easyshare.test/htapperpwcf/Image/');

INSERT INTO Users(uid, vid, ucode, uname, password, erpopid, manageflag) VALUES
  (1, 1, '001', '张三', '1', 'ZS', 1),
  (2, 1, '002', '李四', '2', 'LS', 0);

INSERT INTO AppUpdate(name, versionCode, versionName, downloadUrl, updateLog) VALUES
  ('easyshare_update.xml', 36, 'v1.7.2(181220)', 'http://update-server.example/easyshare.apk', '1.修复已知问题 2.优化界面显示'),
  ('easyshare_update_nohw.xml', 36, 'v1.7.2(181220)', 'http://update-server.example/easyshare.apk', '1.修复已知问题 2.优化界面显示');

INSERT INTO Download(name, contentType, data) VALUES
  ('easyshare.apk', 'application/vnd.android.package-archive',
   X'504B03040A0000000000000000000000000000000000000000000800000065617379736861726504000000');
