// Replacement for the ERP/login/update/payment servers, written for this project:
// access to the server's in-memory H2 database. Values always go in as parameters.
package easyshare.server;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class Db {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final String url;
    private final Driver driver;

    Db(String url) {
        this.url = url;
        try {
            // The driver is made directly, not looked up through DriverManager, so the server
            // also works when a test framework loads it in its own class loader.
            driver = (Driver) Class.forName("org.h2.Driver", true, Db.class.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("H2 driver not on the class path", e);
        }
    }

    Connection connect() throws SQLException {
        return driver.connect(url, new Properties());
    }

    /** Rows keyed by the column label as H2 gives it, values made JSON-friendly. */
    public List<Map<String, Object>> query(String sql, Object... params) {
        try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params, false);
             ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            List<Map<String, Object>> rows = new ArrayList<>();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= n; i++) {
                    row.put(md.getColumnLabel(i), value(rs.getObject(i)));
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw fail(sql, e);
        }
    }

    /** INSERT/UPDATE/DELETE/DDL; returns the update count. */
    public int update(String sql, Object... params) {
        try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params, false)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw fail(sql, e);
        }
    }

    /** The first column of the first row (JSON-friendly), or null when there is no row. */
    public Object scalar(String sql, Object... params) {
        try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params, false);
             ResultSet rs = ps.executeQuery()) {
            return rs.next() ? value(rs.getObject(1)) : null;
        } catch (SQLException e) {
            throw fail(sql, e);
        }
    }

    /** An INSERT; returns the generated key, or -1 when the table generates none. */
    public long insert(String sql, Object... params) {
        try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params, true)) {
            ps.executeUpdate();
            try (ResultSet keys = ps.getGeneratedKeys()) {
                return keys.next() ? keys.getLong(1) : -1;
            }
        } catch (SQLException e) {
            throw fail(sql, e);
        }
    }

    /** Stores (or replaces) an image served at GET .../Image/&lt;name&gt;. */
    public void saveImage(String name, byte[] data) {
        update("MERGE INTO Images(name, data) KEY(name) VALUES(?, ?)", name, data);
    }

    /** The bytes of a stored image, or null. */
    public byte[] image(String name) {
        return bytes("SELECT data FROM Images WHERE name=?", name);
    }

    /** The first column of the first row as raw bytes, or null. */
    byte[] bytes(String sql, Object... params) {
        try (Connection c = connect(); PreparedStatement ps = prepare(c, sql, params, false);
             ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getBytes(1) : null;
        } catch (SQLException e) {
            throw fail(sql, e);
        }
    }

    /** Runs a script of statements separated by ";" (quotes and comments respected). */
    void runScript(String name, String script) {
        try (Connection c = connect(); Statement st = c.createStatement()) {
            for (String sql : split(script)) {
                try {
                    st.execute(sql);
                } catch (SQLException e) {
                    throw new IllegalStateException(name + ": " + e.getMessage(), e);
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(name + ": " + e.getMessage(), e);
        }
    }

    /** Drops the in-memory database. */
    void shutdown() {
        try (Connection c = connect(); Statement st = c.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException e) {
            // already closed
        }
    }

    static List<String> split(String script) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int n = script.length();
        for (int i = 0; i < n; i++) {
            char ch = script.charAt(i);
            char next = i + 1 < n ? script.charAt(i + 1) : 0;
            if (ch == '\'' || ch == '"') {
                int end = i + 1;
                while (end < n) {
                    if (script.charAt(end) == ch) {
                        if (end + 1 < n && script.charAt(end + 1) == ch) {
                            end += 2;
                            continue;
                        }
                        break;
                    }
                    end++;
                }
                cur.append(script, i, Math.min(end + 1, n));
                i = end;
            } else if (ch == '-' && next == '-') {
                while (i < n && script.charAt(i) != '\n') {
                    i++;
                }
                cur.append('\n');
            } else if (ch == '/' && next == '*') {
                int end = script.indexOf("*/", i + 2);
                i = end < 0 ? n : end + 1;
                cur.append(' ');
            } else if (ch == ';') {
                add(out, cur);
            } else {
                cur.append(ch);
            }
        }
        add(out, cur);
        return out;
    }

    private static void add(List<String> out, StringBuilder cur) {
        String s = cur.toString().trim();
        if (!s.isEmpty()) {
            out.add(s);
        }
        cur.setLength(0);
    }

    private static PreparedStatement prepare(Connection c, String sql, Object[] params, boolean keys)
            throws SQLException {
        PreparedStatement ps = keys ? c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
                : c.prepareStatement(sql);
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                Object p = params[i];
                if (p instanceof java.util.Date && !(p instanceof java.sql.Date)
                        && !(p instanceof Timestamp) && !(p instanceof Time)) {
                    p = new Timestamp(((java.util.Date) p).getTime());
                }
                ps.setObject(i + 1, p);
            }
        }
        return ps;
    }

    static Object value(Object o) throws SQLException {
        if (o == null || o instanceof Number || o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Timestamp) {
            return ((Timestamp) o).toLocalDateTime().format(DATE_TIME);
        }
        if (o instanceof java.sql.Date) {
            return ((java.sql.Date) o).toLocalDate().atStartOfDay().format(DATE_TIME);
        }
        if (o instanceof Time) {
            return o.toString();
        }
        if (o instanceof LocalDateTime) {
            return ((LocalDateTime) o).format(DATE_TIME);
        }
        if (o instanceof LocalDate) {
            return ((LocalDate) o).atStartOfDay().format(DATE_TIME);
        }
        if (o instanceof OffsetDateTime) {
            return ((OffsetDateTime) o).toLocalDateTime().format(DATE_TIME);
        }
        if (o instanceof byte[]) {
            return Base64.getEncoder().encodeToString((byte[]) o);
        }
        if (o instanceof Blob) {
            Blob b = (Blob) o;
            return Base64.getEncoder().encodeToString(b.getBytes(1, (int) b.length()));
        }
        if (o instanceof Clob) {
            Clob cl = (Clob) o;
            return cl.getSubString(1, (int) cl.length());
        }
        return o.toString();
    }

    private static IllegalStateException fail(String sql, SQLException e) {
        return new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
    }
}
