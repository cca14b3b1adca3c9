/*
 * Loads a string from the asset data/TMTData.dat. It reads serialized objects, keeps the last one,
 * and unseals it as a SealedObject. The cipher is initialized with the key from derivePasswordKey
 * and the same salt and iteration count. Errors while reading or decrypting are printed and leave
 * the empty string as the result.
 */
package com.zenlenix.bg.jevcyxr.animation;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public final class EncryptedTextReader {
	// variables
	private static byte[] salt=("SALT_PLACEHOLDER").getBytes();
	private static String password="PASSWORD_PLACEHOLDER";
	private static SecretKey secretKey=null;

	public static String loadDecryptedString(Context context) {
		String answer="";
		// The same salt and 100 iterations go into the key spec in derivePasswordKey.
		PBEParameterSpec pbeParamSpec=new PBEParameterSpec(salt,100);
		InputStream input=null;
		ObjectInputStream in=null;
		Object encryptedText=null;
		try {
			input=context.getAssets().open("data/TMTData.dat");
			in=new ObjectInputStream(input);
			// keep the last non-null object stored in the file
			while (true) {
				Object next=in.readObject();
				if (next==null) {
					break;
				}
				encryptedText=next;
				// available() counts only bytes readable without blocking, so the loop stops once
				// none are reported. If the stream ends first, readObject throws EOFException, and
				// the catch leaves encryptedText holding the last object read.
				if (in.available()>0) {
					continue;
				}
				break;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The wrapping stream is closed before the asset stream. Each close has its own try,
			// so one failure does not skip the other.
			if (in!=null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (input!=null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// If nothing was read, sealedText is null and getObject below throws, which the catch
		// turns into an empty result.
		SealedObject sealedText=(SealedObject)encryptedText;
		try {
			Cipher cipher=Cipher.getInstance("DES/CBC/PKCS5Padding");
			// The key is rebuilt on every call and overwrites the static field.
			secretKey=derivePasswordKey();
			cipher.init(Cipher.DECRYPT_MODE,secretKey,pbeParamSpec);

			answer=(String)sealedText.getObject(cipher);
			return answer;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return answer;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return answer;
	}

	/**
	 * Uses PBEWithMD5AndDES with the password, salt and 100 iterations. It returns null if the
	 * factory or generateSecret fails, which makes cipher.init throw, so the caller returns the
	 * empty string.
	 */
	private static SecretKey derivePasswordKey() {
		PBEKeySpec pbeKeySpec=new PBEKeySpec(password.toCharArray(),salt,100);
		SecretKey derivedKey=null;
		try {
			SecretKeyFactory keyFac=SecretKeyFactory.getInstance("PBEWithMD5AndDES");
			derivedKey=keyFac.generateSecret(pbeKeySpec);
		} catch (NoSuchAlgorithmException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		return derivedKey;
	}
}
