package com.privetix.android.data;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list behind every adapter (videos, focus pages, news, comments...). Each change tells the
 * registered observers, so the adapters follow it without being told.
 */
public class CommentDataSource<E> extends ArrayList<E> {

	/**
	 * Only the overridden add, addAll and clear notify; notifyChanged runs the observers on the
	 * calling thread before it returns, so lists behind adapters should change on the UI thread.
	 */
	private final DataSetObservable observable = new DataSetObservable();

	public void registerObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public boolean add(E e) {
		super.add(e);
		observable.notifyChanged();
		// ArrayList.add always returns true.
		return true;
	}

	@Override
	public void add(int index, E e) {
		super.add(index, e);
		observable.notifyChanged();
	}

	@Override
	public boolean addAll(Collection<? extends E> c) {
		// Observers are told even when c is empty and nothing changed.
		boolean changed = super.addAll(c);
		observable.notifyChanged();
		return changed;
	}

	@Override
	public void clear() {
		super.clear();
		observable.notifyChanged();
	}
}
