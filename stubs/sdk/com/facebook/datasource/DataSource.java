// Stand-in for Fresco's DataSource (Fresco's pipeline is native, not loadable here): the outcome of an image request.
package com.facebook.datasource;

public interface DataSource<T> {
    T getResult();

    Throwable getFailureCause();
}
