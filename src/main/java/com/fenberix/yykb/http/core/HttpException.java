/*
 * Wraps network, parsing and request failures in one checked exception that carries a byte type,
 * an integer code and the original cause. The static factories choose the type: fromException
 * sorts low-level exceptions by class, ofCode records a status code with no cause, and ofMessage
 * wraps a text in a plain Exception. getMessage picks its text by type. When logging is enabled,
 * every construction passes the cause to logException.
 */
package com.fenberix.yykb.http.core;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;

public class HttpException extends Exception {

    private static final long serialVersionUID = 1127456606840969394L;

    /**
     * 无网络
     */
    public static final byte ERROR_CONNECT = 1;
    /**
     * socket异常
     */
    public static final byte ERROR_SOCKET = 2;
    /**
     * 状态码异常
     */
    public static final byte ERROR_CODE = 3;
    /**
     * 其他异常
     */
    public static final byte ERROR_UNKNOWN = 4;
    public static final byte REQUEST_NOT_SUCCESS = 6;
    public static final byte LOCAL_IO_ERROR = 7;
    public static final byte COMMON_ERROR = 8;


    /**
     * Read once when the class is initialized, so later changes to HttpLogger.enabled do not
     * change logging here.
     */
    private static final boolean debug = HttpLogger.enabled;

    private final byte type;
    private final int code;
    private final Exception original;

    /**
     * Private, so instances come only from the static factories below; the cause also becomes the
     * superclass cause, and ofCode passes null for it.
     */
    private HttpException(byte type, int code, Exception original) {
        super(original);
        this.type = type;
        this.code = code;
        this.original = original;
        if (debug)
            logException(original);
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public Exception getOriginal() {
        return original;
    }

    @Override
    public String getMessage() {
        String msg = "";
        // A type with no case here returns msg as it was initialized.
        switch (getType()) {
            case ERROR_CONNECT:
                msg = "";
                break;
            case ERROR_SOCKET:
                msg = "";
                break;
            case REQUEST_NOT_SUCCESS:
                msg = "";
                break;
            case ERROR_CODE:
                // ERROR_CODE is the only type that formats the stored code into its text.
                msg = String.format("", getCode());
                break;
            case ERROR_UNKNOWN:
                msg = "";
                break;
            case 5:
                msg = "";
                break;
            case LOCAL_IO_ERROR:
                msg = "";
                break;
            case COMMON_ERROR:
                // getOriginal is non-null here, because ofMessage is the only factory that uses
                // COMMON_ERROR and it always builds a new Exception.
                msg = getOriginal().getMessage();
                break;
        }


        return msg;
    }

    /**
     * 将异常堆栈信息写入日志文件
     */
    public void logException(Exception exception) {
        File file = null;
        FileWriter fw = null;
        PrintWriter pw = null;
        try {
            String path = "";
            boolean statu = Environment.getExternalStorageState().equals("");
            if (statu) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "";
                file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                path += "";
            }

            if (path != "") {
                file = new File(path);

                if (!file.exists()) {
                    file.createNewFile();
                }
                fw = new FileWriter(file, true);
                pw = new PrintWriter(fw);

                pw.println("--------------------"
                        + (new Date()).toLocaleString()
                        + "---------------------");
                exception.printStackTrace(pw);
                pw.close();
                fw.close();
            }


        } catch (Exception ex) {
            // Any Exception thrown while logging is printed and swallowed, so the constructor
            // never fails because of the log.
            ex.printStackTrace();
        } finally {
            // Closes the writers again when an exception skipped the closes inside try; a repeat
            // close on these writers does nothing.
            if (pw != null)
                pw.close();
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 创建code错误异常
     */
    public static HttpException ofCode(int code) {
        // No cause is given, so getOriginal returns null for this type.
        return new HttpException(ERROR_CODE, code, null);
    }

    /*
     * 创建未知错误异常
     */
    public static HttpException ofUnknown(Exception e) {
        return new HttpException(ERROR_UNKNOWN, 0, e);
    }

    /**
     * 创建网络连接中的socket错误
     */
    public static HttpException ofSocket(Exception e) {
        return new HttpException(ERROR_SOCKET, 0, e);
    }

    /*
     * 由异常类型确定异常信息
     */
    public static HttpException fromException(Exception e) {
        // Checked in order. ConnectException is a subclass of SocketException, so testing it first
        // reports a refused connection as ERROR_CONNECT rather than ERROR_SOCKET. NetworkException
        // and every unmatched type end up as ERROR_UNKNOWN.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new HttpException(ERROR_CONNECT, 0, e);

        } else if (e instanceof NetworkException) {
            return ofUnknown(e);
        } else if (e instanceof SocketException) {
            return ofSocket(e);
        } else {
            return ofUnknown(e);
        }
    }

    public static HttpException ofLocal(Exception e) {
        return new HttpException(LOCAL_IO_ERROR, 0, e);
    }

    public static HttpException ofMessage(String msg) {
        // The text travels as the message of a new Exception, so getMessage can return it for
        // COMMON_ERROR.
        return new HttpException(COMMON_ERROR, 0, new Exception(msg));
    }
}
