package com.tf.common.security;

import com.tf.common.security.acl.Acl;

/**
 * Stand-in for the server that gives the access lists of the signed-in user: no user signs in
 * here, so there is no list, and every command is allowed.
 */
public class TFAclManager {

    /**
     * @return the access list of a kind of document, or null when none limits it
     */
    public static Acl getAcl(int documentType) {
        return null;
    }
}
