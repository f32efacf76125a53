/*
 * Wraps a delegate expected to implement both ICryptoManager and IStoreManager, forwarding each
 * call unchanged and routing any Exception through ExceptionTranslator. Every method follows one
 * pattern: it casts the delegate to the interface that owns the method, calls it, and on failure
 * translates the exception. The translated exception is then either thrown, or logged while a
 * neutral default is returned. The rethrowErrors flag, fixed at construction, picks between those
 * two outcomes for all calls. Store methods go through IStoreManager and key and cipher methods
 * through ICryptoManager, so a delegate implementing only one interface fails only the other
 * group.
 */
package com.transsion.security.aosp.hap.base.impl

import android.content.Context
import android.util.Log
import annotations.Keep
import app.crypto.ExceptionTranslator
import hyperion.hap.ICryptoManager
import hyperion.hap.IStoreManager

class ExceptionHandlingStore(
   context: Context,
   delegate: Any?,
   rethrowErrors: Boolean
) : IStoreManager, ICryptoManager {

   /**
    * Tag used for every log line written for a suppressed failure.
    */
   private val logTag = "HapInstr"
   /**
    * Held as a field so every method translates through the same ExceptionTranslator object before
    * throwing or logging.
    */
   private val exceptionMapper = ExceptionTranslator
   /**
    * True makes failures reach the caller as the translated exception; false turns them into a log
    * line plus a default return. It cannot change after construction.
    */
   private val rethrowErrors = rethrowErrors
   /**
    * Typed Any?, so each method casts it. A null or wrongly typed delegate makes that cast throw
    * inside the try, and it is then handled like any delegate failure.
    */
   private val delegate = delegate

   @Keep
   override fun aliases(): List<String>? {
      // Only Exception is caught, so Errors from the delegate pass straight through without
      // translation or logging.
      try {
         return (delegate as ICryptoManager).aliases()
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         // Throwing here skips the log line, so in rethrow mode failures are reported only to the
         // caller.
         if (rethrowErrors) {
            throw translated
         }
         // Two-argument Log.e records only the translated exception's toString, not its stack
         // trace.
         Log.e(logTag, translated.toString())
      }
      // Reached only after a suppressed failure; a null here cannot be told apart from a delegate
      // that itself returned null.
      return null
   }

   @Keep
   override fun decrypt(alias: String?, data: ByteArray?): ByteArray? {
      try {
         // A null alias or null data is forwarded without checks; how it is treated is left to the
         // delegate.
         return (delegate as ICryptoManager).decrypt(alias, data)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun encrypt(alias: String?, data: ByteArray?): ByteArray? {
      try {
         return (delegate as ICryptoManager).encrypt(alias, data)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun exportKey(alias: String?): ByteArray? {
      try {
         return (delegate as ICryptoManager).exportKey(alias)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun generateKey(alias: String, algorithm: Int) {
      // For Unit methods a suppressed failure leaves no trace for the caller apart from the log,
      // so the key may not exist after this returns.
      try {
         (delegate as ICryptoManager).generateKey(alias, algorithm)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun getImportKeyAAD(algorithm: Int): ByteArray? {
      try {
         return (delegate as ICryptoManager).getImportKeyAAD(algorithm)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun getKeys(flags: Int): List<String>? {
      try {
         // getKeys belongs to IStoreManager, unlike the alias listing above, which goes through
         // ICryptoManager.
         return (delegate as IStoreManager).getKeys(flags)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun importKey(
      alias: String,
      keyFlags: Int,
      decryptKeyAlias: String,
      encryptedTmpKey: ByteArray,
      encryptedKey: ByteArray,
      iv: ByteArray,
      aad: ByteArray,
      tag: ByteArray
   ) {
      // All eight arguments are forwarded in the same order; the wrapper itself does no validation
      // of the IV, AAD or tag.
      try {
         (delegate as ICryptoManager).importKey(
            alias,
            keyFlags,
            decryptKeyAlias,
            encryptedTmpKey,
            encryptedKey,
            iv,
            aad,
            tag
         )
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun loadByteArray(name: String): ByteArray? {
      try {
         return (delegate as IStoreManager).loadByteArray(name)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun loadFile(name: String, toPath: String) {
      try {
         (delegate as IStoreManager).loadFile(name, toPath)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun loadString(name: String): String? {
      try {
         return (delegate as IStoreManager).loadString(name)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun loadStringPersist(name: String): String? {
      try {
         // Persist and non-persist variants go to separate delegate methods; the wrapper treats
         // them the same way.
         return (delegate as IStoreManager).loadStringPersist(name)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun remove(name: String, flags: Int) {
      try {
         (delegate as IStoreManager).remove(name, flags)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun removeKey(alias: String) {
      try {
         (delegate as ICryptoManager).removeKey(alias)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun saveByteArray(name: String, value: ByteArray) {
      // A suppressed failure here means the value may not have been stored, yet the call returns
      // normally.
      try {
         (delegate as IStoreManager).saveByteArray(name, value)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun saveFile(name: String, fromPath: String) {
      try {
         (delegate as IStoreManager).saveFile(name, fromPath)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun saveString(name: String, value: String) {
      try {
         (delegate as IStoreManager).saveString(name, value)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun saveStringPersist(name: String, value: String) {
      try {
         (delegate as IStoreManager).saveStringPersist(name, value)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun sign(alias: String?, data: ByteArray?): ByteArray? {
      try {
         return (delegate as ICryptoManager).sign(alias, data)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      return null
   }

   @Keep
   override fun updateKey(alias: String, algorithm: Int) {
      try {
         (delegate as ICryptoManager).updateKey(alias, algorithm)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
   }

   @Keep
   override fun verify(alias: String?, data: ByteArray?, signature: ByteArray?): Boolean {
      try {
         return (delegate as ICryptoManager).verify(alias, data, signature)
      } catch (th: Exception) {
         val translated = exceptionMapper.translate(th)
         if (rethrowErrors) {
            throw translated
         }
         Log.e(logTag, translated.toString())
      }
      // A suppressed failure reports false, which callers see the same as a signature that did not
      // verify.
      return false
   }
}
