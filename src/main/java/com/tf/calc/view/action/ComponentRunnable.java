/*
 * Runnable that holds a book window and the FileOpenAction that created it; running it activates
 * that window through ComponentUtils.
 */
package com.tf.calc.view.action;

import java.awt.Component;

import com.tf.common.control.ComponentUtils;
import com.tf.cvcalc.view.BookWindow;

class ComponentRunnable implements Runnable {

	final BookWindow component;
	
	final FileOpenAction owner;
	
	ComponentRunnable(FileOpenAction owner, BookWindow component) {
		this.owner = owner;
		this.component = component;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// The BookWindow is cast to Component to match the argument that ComponentUtils.activate
		// receives here.
		ComponentUtils.activate((Component) component);
	}
}
