/*
 * Tests BiObjectUtils searches over several object lists passed as varargs: lookups by name, by
 * parent name and by qualified name, reference lookup, findAll and loopOn. Matching ignores case,
 * and results follow list order, then position within each list.
 */
package oracle.beam.extra.bi.xudml.spi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import oracle.biee.server.schema.ObjectT;
import oracle.biee.server.schema.RefT;

public class BiObjectUtilsTest {

  private static ObjectT obj(String parent, String name) {
    ObjectT obj = new ObjectT();
    obj.setParentName(parent);
    obj.setName(name);
    return obj;
  }

  /**
   * Alpha and Gamma share the parent "P" but sit in different lists, so the searches and findAll
   * must cross list boundaries.
   */
  private final ObjectT alpha = obj("\"P\"", "Alpha");
  private final ObjectT beta = obj("\"Q\"", "Beta");
  private final ObjectT gamma = obj("\"P\"", "Gamma");
  private final List<ObjectT> first = Arrays.asList(alpha, beta);
  private final List<ObjectT> second = Arrays.asList(gamma);

  @SuppressWarnings("unchecked")
  @Test
  public void findsAcrossListsIgnoringCase() {
    assertSame(alpha, BiObjectUtils.findByName("ALPHA", first, second));
    assertSame(gamma, BiObjectUtils.findByName("gamma", first, second));
    assertSame(beta, BiObjectUtils.findByParentName("\"q\"", first, second));
    // "p"."GAMMA" matches gamma, whose parent is "P" and name Gamma, because the comparison
    // ignores case.
    assertSame(gamma, BiObjectUtils.findByQname("\"p\".\"GAMMA\"", first, second));
    assertNull(BiObjectUtils.findByName("Delta", first, second));

    RefT ref = new RefT();
    ref.setQualifiedName("\"P\".\"Alpha\"");
    // findRefByQname compares against each reference's qualified name without regard to case, and
    // returns null when none matches.
    assertSame(ref, BiObjectUtils.findRefByQname("\"p\".\"alpha\"", Arrays.asList(ref)));
    assertNull(BiObjectUtils.findRefByQname("\"P\".\"Beta\"", Arrays.asList(ref)));

    assertEquals(Arrays.asList(alpha, gamma), BiObjectUtils.findAll(
        o -> "\"P\"".equals(o.getParentName()), first, second));

    final List<String> seen = new ArrayList<String>();
    BiObjectUtils.loopOn((ObjectT o) -> seen.add(o.getName()), first, second);
    assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), seen);
  }

  @SuppressWarnings("unchecked")
  @Test(expected = NullPointerException.class)
  public void findByQnameRefusesNull() {
    // A null qualified name throws NullPointerException instead of returning null.
    BiObjectUtils.findByQname(null, first);
  }
}
