package oracle.beam.extra.bi.xudml.spi.skeleton;

import oracle.beam.extra.bi.xudml.spi.BiObjectWorker;
import oracle.beam.extra.bi.xudml.spi.SchemaGenerator;
import oracle.beam.extra.bi.xudml.spi.util.BiPath;
import oracle.biee.server.schema.ObjectFactory;
import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.ObjectT;
import oracle.biee.server.schema.RefObjectListT;
import oracle.biee.server.schema.RefT;
import oracle.biee.server.schema.Repository;

/**
 * The <code>AbstractSchemaGenerator</code> provide the basic operation for the
 * generation of the schema.
 */
public abstract class AbstractSchemaGenerator implements SchemaGenerator {

  /**
   * Return the qualified name.
   * 
   * @return
   */
  protected final static String calQualifiedName(ObjectT obj) {
    // The qualified name joins parent name and name, so equal names under different parents stay
    // distinct.
    return BiPath.calQualifiedName(obj.getParentName(), obj.getName());
  }

  /**
   * The <code>biObjectFactory</code> is the memeber to build all the bi objects.
   */
  protected final ObjectFactory biObjectFactory = new ObjectFactory();

  /**
   * The object to help to handle the <code>BIObject</code>.
   */
  protected final BiObjectWorker biObjectWorker = new BiObjectWorkerReflectImpl();

  /** {@inheritDoc} */
  @Override
  public Repository generate(ObjectListT original) {
    // 1. Build the repository.
    Repository ret = biObjectFactory.createRepository();

    // 1.1 Add the <code>OBJECTLIST_T</code>.
    ObjectListT adds = biObjectFactory.createObjectListT();
    // Both sections are created up front so writers can always add to them without null checks.
    ret.setDECLARE(adds);
    // 1.2 Add the DELETE.
    Repository.DELETE del = biObjectFactory.createRepositoryDELETE();
    ret.setDELETE(del);
    RefObjectListT dels = biObjectFactory.createRefObjectListT();
    // The writers get this list directly, so anything they add to it lands inside the DELETE
    // section of the result.
    del.setDeleteObjects(dels);

    // 2. Loop the objects.
    write(adds, dels, original);

    // 3. After the loop. To adjust the bo repository.
    biObjectWorker.adjustRepository(ret);

    return ret;
  }

  /**
   * To get an reference by the <code>ObjectT</code>.
   * 
   * @param obj
   *          the specified <code>ObjectT</code>.
   * @return
   */
  protected final RefT createRef(ObjectT obj) {
    // The reference points at the object by its parent-qualified name.
    return createRef(calQualifiedName(obj));
  }

  /**
   * To get a reference by the path.
   * 
   * @param path
   * @return
   */
  protected final RefT createRef(final String path) {
    // 1. Build the reference.
    RefT ref = biObjectFactory.createRefT();

    // 2. To decorator the path.
    ref.setQualifiedName(path);

    return ref;
  }
}
