/*
 * Builds, splits and compares dotted paths whose segments are wrapped in double quotes, with
 * embedded quotes doubled. joinPath and calQualifiedName produce such strings, parse splits one
 * back into segments, and parent and samePath are built on parse.
 */
package oracle.beam.extra.bi.xudml.spi.util;

public class BiPath {

	/**
	 * The parent path is prefixed unchanged and only the name is quoted, so parent P and name a"b
	 * give P."a""b".
	 */
	public static final String calQualifiedName(String parentPath, String name) {
		String prefix = ((parentPath != null) && (!parentPath.equals(""))) ? parentPath
				+ "."
				: "";
		String quotedName = (name == null) ? "" : name
				.replaceAll("\"", "\"\"");
		return cleanQualifiedName(prefix + "\"" + quotedName + "\"");
	}

	public static final String cleanQualifiedName(String name) {
		// Drops an empty quoted segment (at the start or after a dot) before a dot, so joining "" and
		// "x" gives ."x" rather than ""."x"; a name ending in an escaped quote keeps it.
		return name.replaceAll("(?<![^.])\"\"\\.", ".");
	}

	/**
	 * The segment-wise pass makes "a".."b" equal "a"."".".b"; a null or unquoted path that is not
	 * string-equal to the other throws from parse.
	 */
	public static final boolean samePath(String path1, String path2) {
		if (BiPath.sameString(path1, path2)) {
			return true;
		}
		String[] ps1 = parse(path1);
		String[] ps2 = parse(path2);
		if (ps1.length != ps2.length) {
			return false;
		}
		for (int i = ps1.length - 1; i >= 0; --i) {
			if (!BiPath.sameString(ps1[i], ps2[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Needs at least one segment, because substring(1) drops the leading dot; a, null, b gives
	 * "a".."b" after cleaning.
	 */
	public static final String joinPath(String... paths) {
		StringBuilder buf = new StringBuilder();
		for (String path : paths) {
			buf.append(".")
					.append('\"')
					.append((path == null) ? "" : path.replaceAll("\"",
							"\"\"")).append('\"');
		}
		return cleanQualifiedName(buf.substring(1));
	}

	public static final String parent(String path) {
		String[] ps = parse(path);
		if (ps.length < 2) {
			return null;
		}
		String[] arr = new String[ps.length - 1];
		System.arraycopy(ps, 0, arr, 0, arr.length);
		return joinPath(arr);
	}

	public static final String[] parse(String path) {
		if (path == null) {
			throw new NullPointerException("Input path is null.");
		}
		if (!(path.startsWith("\"") && path.endsWith("\""))) {
			throw new IllegalArgumentException("Not a valid path." + path);
		}
		// Turn unquoted empty segments ("..") into quoted empty ones so split keeps them
		String expanded = "prefix \"." + path + ".\" sufix";
		// This loops because replaceAll matches don't overlap: one pass turns ... into ."".. and
		// leaves another pair.
		while (expanded.contains("..")) {
			expanded = expanded.replaceAll("\\.\\.", ".\"\".");
		}
		String[] arr = expanded.split("\"\\.\"");
		// The two sentinel pieces are dropped; for example, "a"."b" splits into four pieces and
		// yields a and b.
		String[] ret = new String[arr.length - 2];
		for (int i = 0; i < ret.length; ++i) {
			String s = arr[i + 1].replaceAll("\"\"", "\"");
			ret[i] = ("".equals(s)) ? null : s;
		}
		return ret;
	}

	public static final boolean sameString(String s1, String s2) {
		if (s1 == s2) {
			return true;
		}
		if (emptyNullString(s1)) {
			return emptyNullString(s2);
		}

		if (emptyNullString(s2)) {
			return false;
		}
		return s1.equalsIgnoreCase(s2);
	}

	public static final boolean emptyNullString(String s) {
		return (s == null) || (s.isEmpty());
	}
}
