package oracle.beam.extra.bi.xudml.spi.skeleton;

import oracle.beam.extra.bi.xudml.spi.SchemaGenerator;
import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.RefObjectListT;

/**
 * Base Delegated <code>SchemaGenerator</code>.
 */
public class DelagatedGenerator extends AbstractSchemaGenerator {

  private final SchemaGenerator inner;

  /**
   * To initialize the schema generator based on the inner delegated pointer.
   * 
   * @param inner
   *          the <b>non-null</b> <code>SchemaGenerator</Code>.
   */
  public DelagatedGenerator(SchemaGenerator inner) {
    // Rejects null right away instead of failing later on the first write.
    if (inner == null)
      throw new NullPointerException("Input parameter cannot be null.");

    this.inner = inner;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(ObjectListT adds, RefObjectListT dels, ObjectListT original) {
    // Only the inner writer is used; its own generate is never called, so the sections are built
    // by this class.
    inner.write(adds,dels,original);
  }

}
