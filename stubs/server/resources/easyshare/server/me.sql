-- Replacement for the ERP/login/update/payment servers, written for this project:
-- me tab area: ERP parameters (settings) and the payment partner that signs orders.

-- ERP parameters, one row each. P1 = how many rows a list page shows (设置 screen).
CREATE TABLE Parameter(
  FieldName VARCHAR(50) PRIMARY KEY,
  FieldValue VARCHAR(200),
  Caption VARCHAR(50)
);

-- The payment partner whose orders the signing service signs (sign_type RSA = SHA1withRSA).
CREATE TABLE AlipayPartner(
  partner VARCHAR(32) PRIMARY KEY,
  seller_id VARCHAR(100) NOT NULL,
  input_charset VARCHAR(20),
  show_url VARCHAR(200),
  sign_type VARCHAR(10)
);

INSERT INTO Parameter(FieldName, FieldValue, Caption) VALUES
  ('P1', '20', '每页条数');

INSERT INTO AlipayPartner(partner, seller_id, input_charset, show_url, sign_type) VALUES
  ('2088000000000001', 'pay@easyshare.test', 'utf-8', 'm.alipay.com', 'RSA');
