/*
 * Declares a single overloaded entry point, procesarRegistro, with one variant for each of 25
 * remote record types, so an implementing class must supply handling for every one of them.
 * Callers pass a record and get nothing back, so any effect of processing lives in the
 * implementation. Which variant runs is fixed at compile time by the declared type of the
 * argument, not by its runtime class, so the caller must hold each record under its concrete
 * Remote type to reach the intended method.
 */
package ar.com.cylaren.creditos.manager.remoting;

import ar.com.cylaren.creditos.model.remoting.RemoteAutorizacionBaja;
import ar.com.cylaren.creditos.model.remoting.RemoteAutorizacionDeCredito;
import ar.com.cylaren.creditos.model.remoting.RemoteAutorizacionReciboManual;
import ar.com.cylaren.creditos.model.remoting.RemoteBaja;
import ar.com.cylaren.creditos.model.remoting.RemoteBajaRecibo;
import ar.com.cylaren.creditos.model.remoting.RemoteCliente;
import ar.com.cylaren.creditos.model.remoting.RemoteClienteEmpleado;
import ar.com.cylaren.creditos.model.remoting.RemoteClientexComercio;
import ar.com.cylaren.creditos.model.remoting.RemoteComprobante;
import ar.com.cylaren.creditos.model.remoting.RemoteCredito;
import ar.com.cylaren.creditos.model.remoting.RemoteDireccion;
import ar.com.cylaren.creditos.model.remoting.RemoteFirmaDigital;
import ar.com.cylaren.creditos.model.remoting.RemoteFoto;
import ar.com.cylaren.creditos.model.remoting.RemoteHuellaDigital;
import ar.com.cylaren.creditos.model.remoting.RemoteItemComprobante;
import ar.com.cylaren.creditos.model.remoting.RemoteLiquidacion;
import ar.com.cylaren.creditos.model.remoting.RemoteMensaje;
import ar.com.cylaren.creditos.model.remoting.RemoteNotaCredito;
import ar.com.cylaren.creditos.model.remoting.RemotePago;
import ar.com.cylaren.creditos.model.remoting.RemoteParametro;
import ar.com.cylaren.creditos.model.remoting.RemotePresentacion;
import ar.com.cylaren.creditos.model.remoting.RemoteRecibo;
import ar.com.cylaren.creditos.model.remoting.RemoteReciboItem;
import ar.com.cylaren.creditos.model.remoting.RemoteRefinanciacion;
import ar.com.cylaren.creditos.model.remoting.RemoteTelefono;

/**
 * Implementations cannot throw checked exceptions from these methods, since none declares a throws
 * clause; failures have to surface as unchecked exceptions or be handled inside.
 */
public interface RemoteHelper {

	public abstract void procesarRegistro(RemoteTelefono registro);

	public abstract void procesarRegistro(RemoteHuellaDigital registro);

	public abstract void procesarRegistro(RemoteItemComprobante registro);

	public abstract void procesarRegistro(RemoteComprobante registro);

	public abstract void procesarRegistro(RemoteParametro registro);

	public abstract void procesarRegistro(RemoteDireccion registro);

	public abstract void procesarRegistro(RemoteLiquidacion registro);

	/**
	 * Java picks the most specific applicable overload, so if one record type here extends
	 * another, the call lands on its own variant rather than on the broader one.
	 */
	public abstract void procesarRegistro(RemoteClienteEmpleado registro);

	public abstract void procesarRegistro(RemoteCliente registro);

	public abstract void procesarRegistro(RemoteClientexComercio registro);

	public abstract void procesarRegistro(RemoteCredito registro);

	public abstract void procesarRegistro(RemoteRecibo registro);

	public abstract void procesarRegistro(RemoteReciboItem registro);

	public abstract void procesarRegistro(RemoteAutorizacionDeCredito registro);

	public abstract void procesarRegistro(RemoteRefinanciacion registro);

	public abstract void procesarRegistro(RemoteAutorizacionBaja registro);

	public abstract void procesarRegistro(RemoteBajaRecibo registro);

	public abstract void procesarRegistro(RemoteBaja registro);

	public abstract void procesarRegistro(RemotePresentacion registro);

	public abstract void procesarRegistro(RemoteMensaje registro);

	public abstract void procesarRegistro(RemoteAutorizacionReciboManual registro);

	public abstract void procesarRegistro(RemotePago registro);

	public abstract void procesarRegistro(RemoteNotaCredito registro);

	public abstract void procesarRegistro(RemoteFirmaDigital registro);

	/**
	 * A null argument whose declared type is one of these classes still compiles to that variant,
	 * but a bare null literal matches several overloads and does not compile without a cast.
	 */
	public abstract void procesarRegistro(RemoteFoto registro);

}
