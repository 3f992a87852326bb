package app.database;

/**
 * Creates an open helper from a database configuration.
 */
public interface OpenHelperFactory {
    OpenHelper create(DatabaseConfiguration databaseConfiguration);
}
