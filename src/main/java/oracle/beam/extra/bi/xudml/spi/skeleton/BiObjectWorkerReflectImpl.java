/*
 * Implements merging and emptiness checks generically by reflecting over the fields of the schema
 * beans and treating every field as a collection. merge0 replaces each field of a destination with
 * a fresh list holding its own items followed by those of every source, while isEmpty0 tells
 * whether every field is null or an empty collection. A Repository merge first makes sure the
 * destination's sections exist, gathers the non-null parts of each source, merges them, then
 * removes repeated declared objects by qualified name.
 */
package oracle.beam.extra.bi.xudml.spi.skeleton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.biee.server.schema.ObjectListT;
import oracle.biee.server.schema.ObjectT;
import oracle.biee.server.schema.RefObjectListT;
import oracle.biee.server.schema.Repository;

public class BiObjectWorkerReflectImpl extends AbstractBiObjectWorker {

  private static final void clearDuplication(Repository rep) {
    // Only the DECLARE lists are deduplicated, so references merged into DELETE keep their
    // repeats; non-collection fields are passed over.
    BeanLoopUtil.loopInBean(rep.getDECLARE(), new BeanLoopUtil.FieldValueActor() {

      @SuppressWarnings("unchecked")
      @Override
      public boolean deal(String name, Object value) {
        if (value == null)
          return true;
        if (value instanceof Collection) {
          Collection<ObjectT> cv = (Collection<ObjectT>) value;
          // To find unique.
          Set<String> qnames = new HashSet<String>();
          // Repeats are gathered first and removed afterwards, because removing from the
          // collection inside the for-each loop would break its iteration.
          List<ObjectT> toRemove = new ArrayList<ObjectT>();

          for (ObjectT o : cv) {
            String qname = calQualifiedName(o);
            if (qnames.contains(qname))
              toRemove.add(o);
            else
              qnames.add(qname);
          }

          if (!toRemove.isEmpty())
            cv.removeAll(toRemove);
        }
        return true;
      }
    });
  }

  private static final boolean isEmpty0(final Object obj) {
    // The anonymous actor cannot assign a local variable, so a list serves as the flag: any entry
    // means a non-empty collection was found.
    final List<Object> flag = new ArrayList<Object>();
    BeanLoopUtil.loopInBean(obj, new BeanLoopUtil.FieldValueActor() {
      @Override
      public boolean deal(String name, Object value) {
        // Null fields count as empty; a non-null field that is not a collection is rejected with
        // an exception naming the class and the field.
        if (value == null)
          return true;
        if (value instanceof Collection) {
          if (((Collection<?>) value).isEmpty())
            return true;
          else {
            flag.add(null);
            return false;
          }
        } else
          throw new RuntimeException("Field should be a collection value:"
                                     + obj.getClass() + "." + name);
      }
    });
    return flag.isEmpty();
  }

  @SuppressWarnings("unchecked")
  private static final <T> void merge0(T destination, List<T> sources) {
    // Only fields declared on the destination's own class are merged, and each source is read
    // through the same Field, so sources are expected to be of that class; a mismatch surfaces
    // from Field.get as a wrapped RuntimeException.
    for (Field f : destination.getClass().getDeclaredFields()) {
      f.setAccessible(true);

      final List<Object> l = new ArrayList<Object>();
      try {
        // Each field is replaced with a new list that starts with what the destination held.
        Object own = f.get(destination);
        if (own != null)
          l.addAll((Collection<Object>) own);
        f.set(destination, l);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }

      // Values are appended in source order and duplicates are kept. For a destination holding [a]
      // and a source holding [a, b], the field becomes [a, a, b].
      for (T source : sources) {
        final Object v;
        try {
          v = f.get(source);
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
        if (v == null) {
          continue;
        }

        if (!(v instanceof Collection)) {
          throw new RuntimeException("Field should be a collection value:"
                                     + source.getClass() + "." + f.getName());
        }
        l.addAll((Collection<Object>) v);
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean isEmpty(Repository.DELETE del) {
    // A DELETE without a reference list is empty; otherwise every field of that list must be null
    // or empty.
    return del.getDeleteObjects() == null
           || isEmpty0(del.getDeleteObjects());
  }

  /** {@inheritDoc} */
  @Override
  public boolean isEmpty(ObjectListT declared) {
    return isEmpty0(declared);
  }

  /** {@inheritDoc} */
  @Override
  public void merge(Repository.DELETE dest, List<Repository.DELETE> sources) {
    // The destination reference list is created when missing so merge0 has an object to write
    // into; sources that are null or lack a reference list are skipped.
    if (dest.getDeleteObjects() == null)
      dest.setDeleteObjects(biObjectFactory.createRefObjectListT());

    List<RefObjectListT> refs = new ArrayList<RefObjectListT>();
    RefObjectListT ref = null;
    for (Repository.DELETE source : sources) {
      if (source == null)
        continue;
      if ((ref = source.getDeleteObjects()) != null)
        refs.add(ref);
    }

    merge0(dest.getDeleteObjects(), refs);
  }

  /** {@inheritDoc} */
  @Override
  public void merge(ObjectListT dest, List<ObjectListT> sources) {
    merge0(dest, sources);
  }

  /** {@inheritDoc} */
  @Override
  public void merge(Repository dest, List<Repository> sources) {
    // Creating any missing section first lets merge0 write straight into it, so after this method
    // the destination has both sections, which adjustRepository can later null out if they are
    // empty.
    if (dest.getDECLARE() == null)
      dest.setDECLARE(biObjectFactory.createObjectListT());
    if (dest.getDELETE() == null)
      dest.setDELETE(biObjectFactory.createRepositoryDELETE());

    if (dest.getDELETE().getDeleteObjects() == null)
      dest.getDELETE()
          .setDeleteObjects(biObjectFactory.createRefObjectListT());

    // Merge the ready ones.
    List<ObjectListT> objs = new ArrayList<ObjectListT>();
    List<RefObjectListT> refs = new ArrayList<RefObjectListT>();

    for (Repository source : sources) {
      final ObjectListT obj;
      if ((obj = source.getDECLARE()) != null)
        objs.add(obj);

      final Repository.DELETE del;
      final RefObjectListT ref;
      // Add the deleted
      if ((del = source.getDELETE()) != null)
        if ((ref = del.getDeleteObjects()) != null)
          refs.add(ref);
    }

    merge0(dest.getDECLARE(), objs);
    merge0(dest.getDELETE().getDeleteObjects(), refs);
    // Deduplication runs after both merges and covers the whole DECLARE section, including what
    // the destination held before.
    clearDuplication(dest);
  }
}
