package com.ibm.dse.applsrv.aa;

/**
 * This interface comprises all methods an encryption interface implementation should
 * implement to handle encryption/decryption.
 *
 */
public interface EncryptionInterface {

/**
 * Encrypt this string.
 */
String encrypt(String value, String key);
/**
 * Decrypt this string.
 */
String decrypt(String value, String key);
}
