package oracle.beam.extra.bi.xudml.spi.skeleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import oracle.beam.extra.bi.xudml.spi.SchemaWriter;
import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.RefObjectListT;

public class CompositeSchemaGenerator extends AbstractSchemaGenerator {

  private List<SchemaWriter> mems;

  /**
   * To initialize the composite with the specified members.
   * 
   * @param mems
   *          the members
   */
  public CompositeSchemaGenerator(Collection<? extends SchemaWriter> mems) {
    // Copies the given members, so later append and remove calls leave the caller's collection
    // untouched; the varargs form goes through here too.
    this.mems = new ArrayList<SchemaWriter>(mems);
  }

  /**
   * To initialize the composite with the specified members.
   * 
   * @param mems
   *          the members
   */
  public CompositeSchemaGenerator(SchemaWriter... mems) {
    this(Arrays.asList(mems));
  }

  /**
   * To append the <code>mem</code> to the tail of all the writers.
   * 
   * @param mem
   *          the member
   * @return the instance of <code>this</code>
   */
  public CompositeSchemaGenerator append(SchemaWriter mem) {
    mems.add(mem);
    return this;
  }

  /**
   * To remove the <code>mem</code> from the generator.
   * 
   * @param mem
   *          the member
   * @return the instance of <code>this</code>
   */
  public CompositeSchemaGenerator remove(SchemaWriter mem) {
    // Removes only the first member equal to the argument.
    mems.remove(mem);
    return this;
  }

  /** {@inheritDoc} */
  @Override
  public void write(ObjectListT adds, RefObjectListT dels, ObjectListT original) {
    // Members run in order on the same adds and dels, so later writers see what earlier ones
    // wrote.
    for (SchemaWriter mem:mems)
      mem.write(adds, dels, original);
  }

}
