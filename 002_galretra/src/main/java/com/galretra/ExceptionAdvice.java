/*
 * Turns the four exception types used by the controllers into HTTP replies: BadRequest types give
 * 400 and InternalServer types give 500. The plain types get an ErrorResponse body and the Netas
 * types get a Response body, so the error shape a client sees depends on which type the handler
 * threw.
 */
package com.galretra;

import com.galretra.exception.BadRequestException;
import com.galretra.exception.InternalServerException;
import com.galretra.exception.NetasBadRequestException;
import com.galretra.exception.NetasInternalServerException;
import com.galretra.model.ErrorResponse;
import com.galretra.model.Response;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@ControllerAdvice
public class ExceptionAdvice {
    
    /**
     * Each body repeats the numeric status code next to the exception message, e.g. 400 and "IP
     * invalid".
     */
    @ExceptionHandler (BadRequestException.class)
    public ResponseEntity<ErrorResponse> exceptionHandler(BadRequestException ex) {
        ErrorResponse error = new ErrorResponse(HttpStatus.BAD_REQUEST.value(), ex.getMessage());
        return new ResponseEntity<ErrorResponse>(error, HttpStatus.BAD_REQUEST);
    }
    
    @ExceptionHandler (InternalServerException.class)
    public ResponseEntity<ErrorResponse> serverErrorHandler(InternalServerException ex) {
        ErrorResponse error = new ErrorResponse(HttpStatus.INTERNAL_SERVER_ERROR.value(), ex.getMessage());
        return new ResponseEntity<ErrorResponse>(error, HttpStatus.INTERNAL_SERVER_ERROR);
    }
    
    /**
     * Reuses the Response model that successful pagination replies use, so those clients parse one
     * shape for both success and error.
     */
    @ExceptionHandler (NetasBadRequestException.class)
    public ResponseEntity<Response<Object>> netasExceptionHandler(NetasBadRequestException ex) {
    	Response<Object> error = new Response<Object>(HttpStatus.BAD_REQUEST.value(), ex.getMessage());
        return new ResponseEntity<Response<Object>>(error, HttpStatus.BAD_REQUEST);
    }
    
    @ExceptionHandler (NetasInternalServerException.class)
    public ResponseEntity<Response<Object>> netasServerErrorHandler(NetasInternalServerException ex) {
    	Response<Object> error = new Response<Object>(HttpStatus.INTERNAL_SERVER_ERROR.value(), ex.getMessage());
        return new ResponseEntity<Response<Object>>(error, HttpStatus.INTERNAL_SERVER_ERROR);
    }

}
