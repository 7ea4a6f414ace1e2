package service;

/** Stand-in for a service-loader provider interface. */
public interface ServiceProvider {
}
