/*
 * A first-in, first-out queue over an ArrayList; initQueue must run before input or output.
 */
package com.milatec.campuspartneruser.util;

import java.util.ArrayList;
import java.util.List;

public class Queue<T> {
	
	private List<T> t;

	public void initQueue() {
		t = new ArrayList<T>();
		t.clear();
	}

	public void input(T item) {
		t.add(item);
	}

	public T output() {
		if (t.isEmpty()) {
			return null;
		} else {
			return t.remove(0);
		}
	}
}
