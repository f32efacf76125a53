/*
 * Error record whose code is fixed at construction; message and detail stay null unless passed or
 * set later.
 */
package model;

public final class ApiError {

  public final int code;
  public String message;
  public String detail;

  public ApiError(int code) {
    this.code = code;
  }

  public ApiError(int code, String message, String detail) {
    this.code = code;
    this.message = message;
    this.detail = detail;
  }
}
