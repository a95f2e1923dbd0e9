package com.tf.common.security.acl;

/**
 * Stand-in for an access list of the sign-in server: the permission of a command, 1 when allowed.
 */
public class Acl {

    public int getPermission(String command) {
        return 1;
    }
}
