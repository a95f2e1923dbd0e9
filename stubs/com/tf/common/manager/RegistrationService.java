package com.tf.common.manager;

/**
 * Stand-in for the registration service: it prints what it was sent and always refuses.
 */
public class RegistrationService {

    /**
     * @return false: no registration passes here
     */
    public static boolean register(String address, String name, String mail) {
        System.out.println("registration stand-in " + address + " refuses: " + name + " " + mail);
        return false;
    }
}
