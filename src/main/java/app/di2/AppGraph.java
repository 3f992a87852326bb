/*
 * Empty marker type that AppComponent implements and InjectingApplication casts to.
 */
package app.di2;

public interface AppGraph {
}
