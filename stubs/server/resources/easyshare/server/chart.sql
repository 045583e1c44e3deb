-- Replacement for the ERP/login/update/payment servers, written for this project:
-- sales chart area. SalesOrder is the table the app grid's line and pie chart entries name.

CREATE TABLE SalesOrder(
  ID INT IDENTITY PRIMARY KEY,
  FormNo VARCHAR(30),
  OrderDate TIMESTAMP,
  VendorName VARCHAR(100),
  Amount DECIMAL(18, 2)
);

-- Orders of the current year (dated back from today) and of 2018.
INSERT INTO SalesOrder(FormNo, OrderDate, VendorName, Amount) VALUES
  ('SO0001', CAST(CURRENT_DATE AS TIMESTAMP), '广州美华商贸', 12000.00),
  ('SO0002', CAST(DATEADD(DAY, -1, CURRENT_DATE) AS TIMESTAMP), '深圳优品服饰', 8600.50),
  ('SO0003', CAST(DATEADD(DAY, -35, CURRENT_DATE) AS TIMESTAMP), '上海锦绣制衣', 15300.00),
  ('SO0004', CAST(DATEADD(DAY, -70, CURRENT_DATE) AS TIMESTAMP), '广州美华商贸', 9800.00),
  ('SO0005', CAST(DATEADD(DAY, -120, CURRENT_DATE) AS TIMESTAMP), '杭州雅致服装', 6400.00),
  ('SO0006', CAST(DATEADD(DAY, -200, CURRENT_DATE) AS TIMESTAMP), '深圳优品服饰', 11250.00),
  ('SO1801', TIMESTAMP '2018-03-15 10:00:00', '上海锦绣制衣', 20500.00),
  ('SO1802', TIMESTAMP '2018-07-08 14:30:00', '广州美华商贸', 7300.00),
  ('SO1803', TIMESTAMP '2018-11-21 09:15:00', '杭州雅致服装', 13900.00);
