/*
 * Tests BiPath's handling of qualified names: segments are wrapped in double quotes and joined by
 * dots, and a quote inside a segment is doubled.
 */
package oracle.beam.extra.bi.xudml.spi.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BiPathTest {

  @Test
  public void calQualifiedNameQuotesTheName() {
    assertEquals("\"P\".\"a\"\"b\"", BiPath.calQualifiedName("\"P\"", "a\"b"));
    // A null or empty parent yields just the quoted name.
    assertEquals("\"x\"", BiPath.calQualifiedName(null, "x"));
    assertEquals("\"x\"", BiPath.calQualifiedName("", "x"));
  }

  @Test
  public void parseParentAndJoinPath() {
    assertArrayEquals(new String[] { "A", "b\"c" }, BiPath.parse("\"A\".\"b\"\"c\""));
    assertEquals("\"A\".\"B\"", BiPath.parent("\"A\".\"B\".\"C\""));
    // A single segment has no parent, so parent returns null.
    assertNull(BiPath.parent("\"A\""));
    assertEquals("\"A\".\"b\"\"c\"", BiPath.joinPath("A", "b\"c"));
  }

  @Test
  public void samePathIgnoresCase() {
    assertTrue(BiPath.samePath("\"a\".\"b\"", "\"A\".\"B\""));
    assertFalse(BiPath.samePath("\"a\".\"b\"", "\"a\".\"c\""));
    // A path that is a prefix of the other does not match.
    assertFalse(BiPath.samePath("\"a\".\"b\"", "\"a\""));
  }

  @Test(expected = IllegalArgumentException.class)
  public void parseRefusesABareName() {
    // An unquoted name is refused rather than read as one segment.
    BiPath.parse("A");
  }
}
