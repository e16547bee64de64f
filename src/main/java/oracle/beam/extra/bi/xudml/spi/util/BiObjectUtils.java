/*
 * Searches and visits items drawn from one or more iterables, which are scanned in argument order,
 * each in its own iteration order. The public methods wrap a Matcher or Actor and delegate to
 * findFirst0, findAll0 or loopOn0. The built-in matchers compare through BiPath.sameString, so
 * matching ignores case and treats null and empty names as equal.
 */
package oracle.beam.extra.bi.xudml.spi.util;

import java.util.ArrayList;
import java.util.List;

import oracle.biee.server.schema.ObjectT;
import oracle.biee.server.schema.RefT;

public class BiObjectUtils {
	private BiObjectUtils() {
	}

	public static interface Actor<E> {
		void deal(E o);
	}

	public static interface Matcher<E> {
		boolean match(E o);
	}

	/**
	 * A null or empty name matches objects whose name is null or empty.
	 */
	private static class NameMatcher<E extends ObjectT> implements
			Matcher<E> {
		private String name;

		public NameMatcher(String name) {
			this.name = name;
		}

		@Override
		public boolean match(E obj) {
			return BiPath.sameString(this.name, obj.getName());
		}
	}

	private static class ParentNameMatcher<E extends ObjectT> implements
			Matcher<E> {
		private String pname;

		public ParentNameMatcher(String pname) {
			this.pname = pname;
		}

		@Override
		public boolean match(E obj) {
			return BiPath.sameString(this.pname, obj.getParentName());
		}
	}

	/**
	 * Rebuilds each object's qualified name with BiPath.calQualifiedName before comparing; for
	 * example, parent name P and name x give P."x".
	 */
	private static class QnameMatcher<E extends ObjectT> implements
			Matcher<E> {
		private String qname;

		public QnameMatcher(String qname) {
			// calQualifiedName never returns an empty string, so a null qname could match nothing;
			// it is rejected at construction instead.
			if (qname == null) {
				throw new NullPointerException(
						"Can not use null value to compare qualifiedName.");
			}
			this.qname = qname;
		}

		@Override
		public boolean match(E obj) {
			return BiPath.sameString(this.qname, BiPath.calQualifiedName(obj
					.getParentName(), obj.getName()));
		}
	}

	/**
	 * Unlike findByQname, this compares against the reference's own stored qualified name rather
	 * than rebuilding one.
	 */
	@SuppressWarnings("unchecked")
	public static RefT findRefByQname(final String qname,
			Iterable<RefT>... refsList) {
		return findFirst(new Matcher<RefT>() {
			@Override
			public boolean match(RefT obj) {
				return BiPath.sameString(qname, obj.getQualifiedName());
			}
		}, refsList);
	}

	@SuppressWarnings("unchecked")
	public static <E extends ObjectT> E findByName(String name,
			Iterable<? extends E>... itemsList) {
		return findFirst(new NameMatcher<E>(name), itemsList);
	}

	@SuppressWarnings("unchecked")
	public static <E extends ObjectT> E findByParentName(
			String pname, Iterable<? extends E>... itemsList) {
		return findFirst(new ParentNameMatcher<E>(pname), itemsList);
	}

	@SuppressWarnings("unchecked")
	public static <E extends ObjectT> E findByQname(String qname,
			Iterable<? extends E>... itemsList) {
		return findFirst(new QnameMatcher<E>(qname), itemsList);
	}

	@SuppressWarnings("unchecked")
	public static <E> E findFirst(Matcher<E> matcher,
			Iterable<? extends E>... itemsList) {
		return findFirst0(matcher, itemsList);
	}

	@SuppressWarnings("unchecked")
	public static <E> List<E> findAll(Matcher<E> matcher,
			Iterable<? extends E>... itemsList) {
		return findAll0(matcher, itemsList);
	}

	@SuppressWarnings("unchecked")
	public static <E> void loopOn(Actor<E> actor,
			Iterable<? extends E>... itemsList) {
		loopOn0(actor, itemsList);
	}

	/**
	 * Stops at the first hit and returns null when nothing matches or itemsList is empty; a null
	 * iterable entry throws NullPointerException in the for-each.
	 */
	private static <E> E findFirst0(Matcher<E> matcher,
			Iterable<? extends E>... itemsList) {
		for (Iterable<? extends E> items : itemsList) {
			for (E item : items) {
				if (matcher.match(item)) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Keeps duplicates and order, and returns an empty list, never null, when nothing matches.
	 */
	private static <E> List<E> findAll0(Matcher<E> matcher,
			Iterable<? extends E>... itemsList) {
		List<E> ret = new ArrayList<E>();
		for (Iterable<? extends E> items : itemsList) {
			for (E item : items) {
				if (matcher.match(item)) {
					ret.add(item);
				}
			}
		}
		return ret;
	}

	private static <E> void loopOn0(Actor<E> actor,
			Iterable<? extends E>... itemsList) {
		for (Iterable<? extends E> items : itemsList) {
			for (E item : items) {
				actor.deal(item);
			}
		}
	}
}
