/*
 * Checks BiObjectWorkerReflectImpl's repository operations on small fixtures: combine, both forms
 * of merge, isEmpty on a whole repository and on each section, and adjustRepository. The helpers
 * build declared objects under the parent "NEW" and DELETE sections from qualified names. They
 * read names back in list order, so each assertion also checks ordering.
 */
package oracle.beam.extra.bi.xudml.spi.skeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.ObjectT;
import oracle.biee.server.schema.RefObjectListT;
import oracle.biee.server.schema.RefT;
import oracle.biee.server.schema.Repository;

public class BiObjectWorkerReflectImplTest {

  private final BiObjectWorkerReflectImpl worker = new BiObjectWorkerReflectImpl();

  private static ObjectListT objects(String... names) {
    ObjectListT list = new ObjectListT();
    for (String name : names) {
      ObjectT obj = new ObjectT();
      obj.setParentName("\"NEW\"");
      obj.setName(name);
      list.getObjects().add(obj);
    }
    return list;
  }

  private static Repository.DELETE deleting(String... qnames) {
    RefObjectListT refs = new RefObjectListT();
    for (String qname : qnames) {
      RefT ref = new RefT();
      ref.setQualifiedName(qname);
      refs.getRefs().add(ref);
    }
    Repository.DELETE del = new Repository.DELETE();
    del.setDeleteObjects(refs);
    return del;
  }

  private static Repository repository(ObjectListT declare, Repository.DELETE delete) {
    Repository rep = new Repository();
    rep.setDECLARE(declare);
    rep.setDELETE(delete);
    return rep;
  }

  private static List<String> names(ObjectListT list) {
    List<String> names = new ArrayList<String>();
    for (ObjectT obj : list.getObjects())
      names.add(obj.getName());
    return names;
  }

  private static List<String> qnames(Repository.DELETE del) {
    List<String> names = new ArrayList<String>();
    for (RefT ref : del.getDeleteObjects().getRefs())
      names.add(ref.getQualifiedName());
    return names;
  }

  @Test
  public void combineHoldsAllInputsAndLeavesThemUnchanged() {
    Repository one = repository(objects("T1"), deleting("\"OLD\".\"T1\""));
    Repository two = repository(objects("T2"), deleting("\"OLD\".\"T2\""));

    // Both inputs stay intact: the result holds their items in input order, while one and two
    // still hold only their own entries afterwards, so combine must not append into an input's
    // lists.
    Repository all = worker.combine(Arrays.asList(one, two));
    assertEquals(Arrays.asList("T1", "T2"), names(all.getDECLARE()));
    assertEquals(Arrays.asList("\"OLD\".\"T1\"", "\"OLD\".\"T2\""), qnames(all.getDELETE()));
    assertEquals(Arrays.asList("T1"), names(one.getDECLARE()));
    assertEquals(Arrays.asList("\"OLD\".\"T2\""), qnames(two.getDELETE()));
  }

  @Test
  public void mergeOfDeleteSectionsSkipsNullSources() {
    Repository.DELETE dest = new Repository.DELETE();
    // The null source is skipped, and the new DELETE, whose reference list is null, adds nothing;
    // dest starts with no list either, so merge has to create one to hold the single reference.
    worker.merge(dest, null, deleting("\"OLD\".\"T1\""), new Repository.DELETE());
    assertEquals(Arrays.asList("\"OLD\".\"T1\""), qnames(dest));
  }

  @Test
  public void emptinessCountsMissingAndEmptyParts() {
    // A missing section counts as empty, as does a DELETE with no reference list, while one
    // declared object or one reference makes the whole repository non-empty.
    assertTrue(worker.isEmpty(new Repository()));
    assertTrue(worker.isEmpty(repository(objects(), new Repository.DELETE())));
    assertFalse(worker.isEmpty(repository(objects("T1"), null)));
    assertFalse(worker.isEmpty(repository(null, deleting("\"OLD\".\"T1\""))));
    assertTrue(worker.isEmpty(objects()));
    assertFalse(worker.isEmpty(objects("T1")));
    assertTrue(worker.isEmpty(new Repository.DELETE()));
    assertTrue(worker.isEmpty(deleting()));
    assertFalse(worker.isEmpty(deleting("\"OLD\".\"T1\"")));
  }

  @Test
  public void adjustRepositoryDropsOnlyEmptySections() {
    // Only the section with no items is set to null and the other is left in place, checked in
    // both directions.
    Repository rep = repository(objects(), deleting("\"OLD\".\"T1\""));
    worker.adjustRepository(rep);
    assertNull(rep.getDECLARE());
    assertNotNull(rep.getDELETE());

    rep = repository(objects("T1"), deleting());
    worker.adjustRepository(rep);
    assertNotNull(rep.getDECLARE());
    assertNull(rep.getDELETE());
  }

  @Test
  public void mergeKeepsTheDestinationsItemsFirst() {
    // merge appends the source's items after those already in dest, giving X then Y.
    ObjectListT dest = objects("X");
    worker.merge(dest, objects("Y"));
    assertEquals(Arrays.asList("X", "Y"), names(dest));
  }

  @Test
  public void combineDeclaresEachQualifiedNameOnce() {
    // Both T1 objects share the parent "NEW", so they have one qualified name; the second is
    // dropped and first-seen order gives T1, T2, T3.
    Repository all = worker.combine(Arrays.asList(repository(objects("T1", "T2"), null),
                                                  repository(objects("T3", "T1"), null)));
    assertEquals(Arrays.asList("T1", "T2", "T3"), names(all.getDECLARE()));
  }
}
