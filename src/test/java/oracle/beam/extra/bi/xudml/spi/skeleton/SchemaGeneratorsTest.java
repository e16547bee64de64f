/*
 * Tests the generator classes: CompositeSchemaGenerator runs its SchemaWriters in order,
 * DelagatedGenerator passes generate to the generator it wraps, and LazyDelegatedGenerator builds
 * its inner generator on first use and keeps it. The declaring helper makes a writer that adds one
 * named object and one reference of the same name, so results can be read back in order.
 */
package oracle.beam.extra.bi.xudml.spi.skeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import oracle.beam.extra.bi.xudml.spi.SchemaGenerator;
import oracle.beam.extra.bi.xudml.spi.SchemaWriter;
import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.ObjectT;
import oracle.biee.server.schema.RefT;
import oracle.biee.server.schema.Repository;

public class SchemaGeneratorsTest {

  /** Declares an object with the given name and deletes a reference of the same name. */
  private static SchemaWriter declaring(final String name) {
    return (adds, dels, original) -> {
      ObjectT obj = new ObjectT();
      obj.setName(name);
      adds.getObjects().add(obj);
      RefT ref = new RefT();
      ref.setQualifiedName(name);
      dels.getRefs().add(ref);
    };
  }

  private static List<String> declared(Repository rep) {
    List<String> names = new ArrayList<String>();
    for (ObjectT obj : rep.getDECLARE().getObjects())
      names.add(obj.getName());
    return names;
  }

  @Test
  public void compositeRunsItsWritersInOrderOnTheSameSections() {
    final List<Integer> seen = new ArrayList<Integer>();
    // Records how many objects the shared DECLARE list holds when this writer runs, which shows
    // whether earlier writers wrote into the same list.
    SchemaWriter counter = (adds, dels, original) -> seen.add(adds.getObjects().size());
    ObjectListT original = new ObjectListT();
    SchemaWriter first = declaring("A");
    CompositeSchemaGenerator gen = new CompositeSchemaGenerator(first, counter, declaring("B"));

    Repository rep = gen.generate(original);
    assertEquals(Arrays.asList("A", "B"), declared(rep));
    assertEquals("B", rep.getDELETE().getDeleteObjects().getRefs().get(1).getQualifiedName());
    // The counter ran second and saw the one object A written by first, so all writers share one
    // set of sections and run in construction order.
    assertEquals(Arrays.asList(1), seen);

    // remove returns the generator, so append chains onto it; B keeps its place and C goes last.
    gen.remove(first).append(declaring("C"));
    assertEquals(Arrays.asList("B", "C"), declared(gen.generate(original)));

    Repository nothing = new CompositeSchemaGenerator(counter).generate(original);
    // When the writers add nothing, generate leaves both sections null rather than empty.
    assertNull(nothing.getDECLARE());
    assertNull(nothing.getDELETE());
  }

  @Test
  public void delegatedWritesThroughItsInnerGenerator() {
    Repository rep = new DelagatedGenerator(new CompositeSchemaGenerator(declaring("A")))
        .generate(new ObjectListT());
    assertEquals(Arrays.asList("A"), declared(rep));
    try {
      new DelagatedGenerator(null);
      fail();
    } catch (NullPointerException expected) {
    }
  }

  @Test
  public void lazyBuildsItsInnerGeneratorOnce() {
    final List<SchemaGenerator> built = new ArrayList<SchemaGenerator>();
    LazyDelegatedGenerator lazy = new LazyDelegatedGenerator() {
      @Override
      protected SchemaGenerator buildGenerator() {
        built.add(new CompositeSchemaGenerator(declaring("A")));
        return built.get(built.size() - 1);
      }
    };
    assertEquals(Arrays.asList("A"), declared(lazy.generate(new ObjectListT())));
    assertEquals(Arrays.asList("A"), declared(lazy.generate(new ObjectListT())));
    // The second generate reuses the first inner generator instead of calling buildGenerator
    // again.
    assertEquals(1, built.size());

    try {
      new LazyDelegatedGenerator() {
        @Override
        protected SchemaGenerator buildGenerator() {
          return null;
        }
      }.generate(new ObjectListT());
      fail();
    } catch (RuntimeException expected) {
      // A null from buildGenerator is reported as a plain RuntimeException, not a subclass such as
      // NullPointerException.
      assertSame(RuntimeException.class, expected.getClass());
    }
  }
}
