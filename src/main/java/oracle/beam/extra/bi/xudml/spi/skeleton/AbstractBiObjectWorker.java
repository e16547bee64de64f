/*
 * Skeleton for repository workers that builds the repository-level operations on top of
 * per-section ones. Emptiness checks and combination of a Repository go through isEmpty and merge
 * on its DECLARE list and DELETE section, which subclasses implement; the array overloads forward
 * to the List overloads. combine starts from a fresh repository made by the shared ObjectFactory
 * and merges every input into it.
 */
package oracle.beam.extra.bi.xudml.spi.skeleton;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.beam.extra.bi.xudml.spi.BiObjectWorker;
import oracle.beam.extra.bi.xudml.spi.util.BiPath;
import oracle.biee.server.schema.ObjectFactory;
import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.ObjectT;
import oracle.biee.server.schema.Repository;

/**
 * The <code>AbstractBiObjectWorker</code> provides the basic operation on the
 * combination.
 */
public abstract class AbstractBiObjectWorker implements BiObjectWorker {

  /**
   * Return the qualified name.
   * 
   * @return
   */
  protected final static String calQualifiedName(ObjectT obj) {
    // Objects are identified by the qualified name BiPath builds from their parent name and name,
    // and duplicate checks use this key.
    return BiPath.calQualifiedName(obj.getParentName(), obj.getName());
  }
  
  /**
   * The instance of <code>ObjectFactory</code>.
   */
  protected final ObjectFactory biObjectFactory = new ObjectFactory();

  /** {@inheritDoc} */
  @Override
  public void adjustRepository(Repository repository) {
    // An empty section is replaced by null so the repository carries no empty DECLARE or DELETE
    // element; a section that is already null is left alone.
    if (repository.getDECLARE() != null)
      if (isEmpty(repository.getDECLARE()))
        repository.setDECLARE(null);
    if (repository.getDELETE() != null)
      if (isEmpty(repository.getDELETE()))
        repository.setDELETE(null);
  }

  /** {@inheritDoc} */
  @Override
  public Repository combine(List<Repository> repositories) {
    Repository ret = biObjectFactory.createRepository();
    merge(ret, repositories);
    return ret;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isEmpty(Repository repository) {
    // A null section counts as empty, so a repository whose sections are both null is empty.
    if (repository.getDECLARE() != null && !isEmpty(repository.getDECLARE()))
      return false;
    if (repository.getDELETE() != null && !isEmpty(repository.getDELETE()))
      return false;
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public void merge(Repository.DELETE dest, Repository.DELETE... sources) {
    merge(dest, Arrays.asList(sources));
  }

  /** {@inheritDoc} */
  @Override
  public void merge(ObjectListT dest, ObjectListT... sources) {
    merge(dest, Arrays.asList(sources));
  }

  /** {@inheritDoc} */
  @Override
  public void merge(Repository dest, Repository... sources) {
    merge(dest, Arrays.asList(sources));
  }

  /**
   * To clean the duplications of the objects, keeping the last occurrence.
   * 
   * @param objs
   */
  protected void cleanDup(List<ObjectT> objs) {
    Set<String> names = new HashSet<String>();

    // Scanning backwards keeps the last occurrence, and remove(i) shifts only elements already
    // visited. For [a, b, a2] where a and a2 share a name, indexes 2 and 1 are recorded, then
    // index 0 is removed, giving [b, a2].
    for (int i = objs.size() - 1; i >= 0; --i) {
      String qname = calQualifiedName(objs.get(i));

      if (names.contains(qname))
        objs.remove(i);
      else
        names.add(qname);
    }
  }
}
