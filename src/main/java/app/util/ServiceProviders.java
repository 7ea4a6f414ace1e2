/*
 * Supplies service providers from a fixed in-code list and builds a class-to-Provider map holding
 * one entry.
 */
package app.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import inject.Provider;

import service.ServiceProvider;

import serviceimpl.ServiceProviderImpl;

public final class ServiceProviders {
    // Fixed provider list used in place of a ServiceLoader lookup.
    public static Iterator<ServiceProvider> loadProviders() {
        try {
            return Arrays.asList(new ServiceProvider[]{
                    new ServiceProviderImpl()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the list is rethrown as ServiceConfigurationError, the
            // type ServiceLoader iteration reports.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static HashMap<Class<?>, Provider> singletonMap(Class<?> clazz, Provider provider) {
        HashMap<Class<?>, Provider> map = new HashMap<>();
        // Each call returns a new, mutable HashMap.
        map.put(clazz, provider);
        return map;
    }
}
