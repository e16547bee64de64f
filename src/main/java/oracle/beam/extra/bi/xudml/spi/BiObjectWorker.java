package oracle.beam.extra.bi.xudml.spi;

import java.util.List;

import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.Repository;

/**
 * The <code>BiObjectWorker</code> provides the related operation of repository
 * and the composite objects.
 */
public interface BiObjectWorker {

  /**
   * To adjust the repository by removing the empty sections.
   * <ol>
   * <li>clean the empty <code>DECLARE</code> section.</li>
   * <li>clean the empty <code>DELETE</code> section.</li>
   * </ol>
   * 
   * @param repository
   *          the specified repository
   */
  public void adjustRepository(Repository repository);

  /**
   * To combine the repositories.
   * <p>
   * All the <code>DELETE</code> and <code>DECLARE</code> sections are merged
   * into a new repository.
   * 
   * @param repositories
   *          all the repositories
   * @return
   */
  public Repository combine(List<Repository> repositories);

  /**
   * Return <code>true</code> when the repository is empty.
   * 
   * @param repository
   *          be judged repository
   * @return <code>true</code> when the repository is empty, otherwise
   *         <code>false</code>
   */
  public boolean isEmpty(Repository repository);

  /**
   * Return <code>true</code> if it is empty.
   * 
   * @param declared
   * @return
   */
  public boolean isEmpty(ObjectListT declared);

  /**
   * Return <code>true</code> if it is empty.
   * 
   * @param del
   * @return
   */
  public boolean isEmpty(Repository.DELETE del);

  /**
   * To combine <code>declared</code> to objs.
   * 
   * @param objs
   * @param declared
   */
  public void merge(ObjectListT objs, ObjectListT... declared);

  /**
   * To combine <code>declared</code> to objs.
   * 
   * @param objs
   * @param declared
   */
  public void merge(ObjectListT objs, List<ObjectListT> declared);

  /**
   * To combine <code>delete</code> to dels.
   * 
   * @param refs
   * @param deleteds
   */
  public void merge(Repository.DELETE refs, Repository.DELETE... deleteds);

  /**
   * To combine <code>delete</code> to dels.
   * 
   * @param refs
   * @param deleteds
   */
  public void merge(Repository.DELETE refs, List<Repository.DELETE> deleteds);

  /**
   * To combine <code>sources</code> to dest.
   * 
   * @param dest
   * @param sources
   */
  public void merge(Repository dest, Repository... sources);

  /**
   * To combine <code>sources</code> to dest.
   * 
   * @param dest
   * @param sources
   */
  public void merge(Repository dest, List<Repository> sources);

}
