/*
 * Builds one object under the parent "OLD" for each command-line argument, hands that list to a
 * CompositeSchemaGenerator wrapping MoveToNew, and prints the resulting repository's DECLARE
 * entries as qualified names, followed by its DELETE references. MoveToNew fills both sections
 * together, adding one declared copy and one deletion for each input object, so the two printed
 * lists line up.
 */
import oracle.beam.extra.bi.xudml.spi.skeleton.AbstractSchemaGenerator;
import oracle.beam.extra.bi.xudml.spi.skeleton.BiObjectWorkerReflectImpl;
import oracle.beam.extra.bi.xudml.spi.skeleton.CompositeSchemaGenerator;
import oracle.beam.extra.bi.xudml.spi.util.BiPath;
import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.ObjectT;
import oracle.biee.server.schema.RefObjectListT;
import oracle.biee.server.schema.RefT;
import oracle.biee.server.schema.Repository;

/**
 * Moves every object named on the command line from "OLD" to "NEW" and prints
 * the repository change document that does it.
 */
public class Example {

  /** Declares each original object under "NEW" and deletes the original. */
  static class MoveToNew extends AbstractSchemaGenerator {
    @Override
    public void write(ObjectListT adds, RefObjectListT dels, ObjectListT original) {
      for (ObjectT obj : original.getObjects()) {
        ObjectT moved = new ObjectT();
        // The parent is passed already quoted because calQualifiedName quotes only the name, so an
        // argument T1 prints as DECLARE "NEW"."T1".
        moved.setParentName("\"NEW\"");
        moved.setName(obj.getName());
        adds.getObjects().add(moved);
        dels.getRefs().add(createRef(obj));
      }
    }
  }

  public static void main(String[] args) {
    ObjectListT original = new ObjectListT();
    for (String name : args) {
      ObjectT obj = new ObjectT();
      obj.setParentName("\"OLD\"");
      obj.setName(name);
      original.getObjects().add(obj);
    }

    Repository rep = new CompositeSchemaGenerator(new MoveToNew()).generate(original);

    // With no arguments nothing is written, and the DECLARE and DELETE sections read below may
    // then be null, so this check has to come before them.
    if (new BiObjectWorkerReflectImpl().isEmpty(rep)) {
      System.out.println("The repository is empty: nothing to declare or delete.");
      return;
    }
    for (ObjectT obj : rep.getDECLARE().getObjects())
      System.out.println("DECLARE " + BiPath.calQualifiedName(obj.getParentName(), obj.getName()));
    for (RefT ref : rep.getDELETE().getDeleteObjects().getRefs())
      System.out.println("DELETE  " + ref.getQualifiedName());
  }
}
