package org.apache.commons.collections.list;

/**
 * Stand-in for the string decoder of the built program, which no registry serves.
 * It decodes nothing: each string comes back as it is written, in Base64's URL- and
 * file-name-safe alphabet (RFC 4648, section 5), so that the strings used as file names are valid ones.
 */
public class AbstractHashMap {

    public static String newMap(String s) {
        return s.replace('+', '-').replace('/', '_');
    }
}
