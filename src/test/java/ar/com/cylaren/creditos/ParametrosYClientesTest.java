/*
 * Integration tests for login, parameters, configuration and clients. A table of parameter getters
 * is checked against stored values: each getter name is turned into a parameter code, the stored
 * value is changed, the getter must follow the change, and the original value is restored so the
 * shared database is left as it was. The other tests remove and restore configuration, and walk a
 * client through creation, search, deletion, the store link, fingerprint and photo.
 */
package ar.com.cylaren.creditos;

import static org.junit.Assert.*;

import ar.com.cylaren.creditos.model.*;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.Test;

public class ParametrosYClientesTest extends ServidorTest {

	@Test
	public void loginYParametros() throws Exception {
		igual("r.strUsuario=admin", "vendedores.login", "admin", "admin123");
		falla("UsuarioDesconocido", "vendedores.login", "admin", "x");
		guardar("P", "1");
		Parametro parametro = llamar("parametros.obtener", "P");
		parametro.setStrDescripcion("D");
		parametro.setStrValor("2");
		llamar("parametros.guardar", parametro);
		igual("r.strDescripcion=D", "parametros.obtener", "P");
		igual("r.strValor=2", "parametros.obtener", "P");
		// The list is counted while parameter P, saved above, still exists.
		igual("r=29", "parametros.lista");
		llamar("parametros.borrar", "P");
		igual("r=null", "parametros.obtener", "P");
		for (String getter : ("getFechaDeVuelta isVentaEnEfectivo isAutorizacionAutomatica getNombreEmpresa getTelefonoEmpresa isConPagoUnico "
				+ "getPorcentajeMinimoAdelantoRefi isConsultaPaginas isPideRemitoDeEntrega isComercioConImpresoraFiscal "
				+ "isComercioConLectorHuellaDigital isValidacionBiometricaObligatoriaEnRenovaciones getImporteVentaMaximoSinAutorizar "
				+ "isImprimeDirectamenteAImpresoraPredeterminada isRealizaConsultaRemotaAutomatica isComercioConFirmaDigital "
				+ "isPuedePedirCBU isMuestraAvalEnPagare").split(" ")) {
			// Example: "isPuedePedirCBU" loses "is" and gets "_" between a lowercase and an
			// uppercase letter, giving "Puede_Pedir_CBU", then "PUEDE_PEDIR_CBU". The second
			// alternative splits a run of capitals before a capitalized word, so "ABCDef" becomes
			// "ABC_Def".
			String codParametro = getter.replaceAll("^(is|get)", "").replaceAll("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])", "_").toUpperCase();
			String semilla = ((Parametro) llamar("parametros.obtener", codParametro)).getStrValor();
			// A boolean value is flipped ("true" becomes "false"); any other value gets "1"
			// appended, so the new value always differs from the stored one.
			String otro = semilla.matches("true|false") ? "" + semilla.equals("false") : semilla + "1";
			assertEquals(semilla, valor(getter));
			guardar(codParametro, otro);
			assertEquals(otro, valor(getter));
			guardar(codParametro, semilla);
		}
		// A fresh connection has not called vendedores.login, so an operation that needs a
		// logged-in seller must fail.
		amf = conectar();
		falla("UsuarioNoLogueado", "clientes.recalcularCliente", 1);
	}

	/**
	 * Dates are formatted as dd/MM/yyyy to match the stored string; any other value goes through
	 * string concatenation, so null becomes "null".
	 */
	private String valor(String getter) throws Exception {
		Object valor = llamar("parametros." + getter);
		return valor instanceof Date ? new SimpleDateFormat("dd/MM/yyyy").format(valor) : "" + valor;
	}

	@Test
	public void configuracion() throws Exception {
		// Removing these three parameters makes the configuration invalid; the operations in the
		// next lines then throw ConfigurationException.
		for (String codParametro : new String[] { "NRO_COMERCIO", "CON_INTERNET", "FECHA_MODIFICACION" })
			llamar("parametros.borrar", codParametro);
		igual("r=false", "parametros.validarConfiguracion");
		for (String operacion : new String[] { "obtenerNombreComercio", "isConInternet", "isPresentaEnComercioPorImportacion" })
			falla("ConfigurationException", "parametros." + operacion);
		falla("ConfigurationException", "clientesxComercio.crear", new ClientexComercio());
		// Restores a valid configuration with store 20; the @Before method of the next test
		// switches back to store 15.
		llamar("parametros.guardarConfiguracion", "20", true);
		igual("r=true", "parametros.validarConfiguracion");
		igual("r=Comercio (20)", "parametros.obtenerNombreComercio");
		igual("r=true", "parametros.isConInternet");
		igual("r=false", "parametros.isPresentaEnComercioPorImportacion");
	}

	@Test
	public void clientes() throws Exception {
		// The saved client is returned with its assigned codCliente, and the test goes on editing
		// that returned copy.
		Cliente cliente = llamar("clientes.guardar", new Cliente());
		cliente.setStrDocumento("20200100");
		llamar("clientes.guardar", cliente);
		igual("r.codCliente=" + cliente.getCodCliente(), "clientes.buscar", "20200100");
		falla("NoExisteRegistro", "clientes.buscar", "1");
		igual("r.strDocumento=20200100", "clientes.obtener", cliente.getCodCliente());
		int clientes = ((List<?>) llamar("clientes.lista")).size();
		llamar("clientes.borrar", cliente.getCodCliente());
		igual("r=" + (clientes - 1), "clientes.lista");
		ClientexComercio clientexComercio = new ClientexComercio();
		clientexComercio.setCliente(cliente = new Cliente());
		cliente.setStrDocumento("20200200");
		cliente.setStrNombreCompleto("Ruiz Ana");
		int codCliente = ((ClientexComercio) llamar("clientesxComercio.crear", clientexComercio)).getCliente().getCodCliente();
		igual("r.codComercio=15", "clientesxComercio.buscarDeComercioPropio", "20200200");
		// The name fragment "uiz a" is expected to find the client named "Ruiz Ana".
		igual("r[0].codCliente=" + codCliente, "clientes.buscarPorClienteOCredito", null, "uiz a", null);
		falla("NoExisteRegistro", "clientes.buscarPorClienteOCredito", "1", "", "");
		igual("r=1", "clientesxComercio.buscarParaCobrar", codCliente, false);
		falla("NoExisteRegistro", "clientesxComercio.buscarParaCobrar", codCliente, true);
		igual("r=1", "clientesxComercio.buscarParaVender", "20200200");
		igual("r.cliente.codCliente=" + codCliente, "clientes.buscarParaVender", "20200200");
		// An unknown document still returns a credit limit of 20000.
		igual("r.valCupo=20000", "clientes.buscarParaVender", "1");
		// Store 99 is not the store the client was created in (15), so saving the fingerprint
		// there is refused.
		falla("ModeloDeDatosInconsistente", "clientes.guardarHuellaDigital", codCliente, 99, new byte[] { 1 });
		igual("r=false", "clientes.tieneHuellaDigitalRegistrada", codCliente, 15);
		llamar("clientes.guardarHuellaDigital", codCliente, 15, new byte[] { 7 });
		igual("r=true", "clientes.tieneHuellaDigitalRegistrada", codCliente, 15);
		assertArrayEquals(new byte[] { 7 }, (byte[]) llamar("clientes.obtenerHuellaDigital", codCliente));
		// The byte 4 is the photo that vender passes as the last argument of guardarConTodo.
		assertArrayEquals(new byte[] { 4 }, (byte[]) llamar("clientes.obtenerFoto", vender("20200201", 9).getClientexComercio().getCliente().getCodCliente()));
		llamar("clientes.crearTelefonoDeCliente", new Telefono());
	}
}
