// Stand-in for the minified name of Sentry's directory processor (io.sentry.DirectoryProcessor is
// package-private in the served Sentry 7.14): a(fileName) says whether a file in the cache folder is
// one this processor sends (io.sentry.u_2 of kind 0 lists a folder through it).
package io.sentry;

public abstract class w_2 {
    public abstract boolean a(String fileName);
}
