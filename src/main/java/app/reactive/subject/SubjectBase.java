/*
 * Base type for subjects, which are both an Observable and an Observer.
 */
package app.reactive.subject;

import observable.Observable;
import observable.Observer;

public abstract class SubjectBase extends Observable implements Observer {}
