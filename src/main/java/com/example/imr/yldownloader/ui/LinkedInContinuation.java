package com.example.imr.yldownloader.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// This is a custom implementation of the ContinuationImpl class, which is used to retrieve a download link from LinkedIn.
// It takes a URLActivity reference and a continuation as input, and defines the logic for retrieving the download link.
public final class LinkedInContinuation extends ContinuationImpl {
	/**
	 * invokeSuspend keeps the resumed value in result and re-enters getLinkFromLinkedIn with null
	 * as its first argument and this object as its continuation.
	 */
	public LinkedInContinuation( URLActivity urlActivity, Continuation continuation) {
		super(continuation);
		// urlActivity is fixed when the object is built and is the receiver on every resume.
		this.urlActivity = urlActivity;
	}


	// The result of the method execution
	Object result;

	// A status flag used by the continuation framework to keep track of which part of the method to execute next
	int label;

	// A value saved across a suspension point
	Object savedArgument;





	// This method is called by the continuation framework to execute the method logic and return a result
	@Override
	public final Object invokeSuspend(Object result) {

		// Save the result of the method execution

		this.result = result;

		// Set the high-order bit of the status flag to indicate that the method execution has been resumed
		this.label |= Integer.MIN_VALUE;

		// Call the getLinkFromLinkedIn method to retrieve the download link from LinkedIn
		return this.urlActivity.getLinkFromLinkedIn(null, this);
	}


	// The URLActivity whose suspend method this continuation resumes
	final URLActivity urlActivity;
}
