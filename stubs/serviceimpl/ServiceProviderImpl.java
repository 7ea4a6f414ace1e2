package serviceimpl;

import service.ServiceProvider;

/** Stand-in for the one registered service provider. */
public final class ServiceProviderImpl implements ServiceProvider {
}
