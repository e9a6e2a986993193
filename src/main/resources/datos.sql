MERGE INTO Vendedor (strUsuario, strClave) KEY (strUsuario) VALUES ('admin', 'admin123');

MERGE INTO Parametro (codParametro, strDescripcion, strValor) KEY (codParametro) VALUES
('NOMBRE_COMERCIO', 'Nombre del comercio', 'Comercio'),
('FECHA_DE_VUELTA', 'Fecha de vuelta (dd/MM/yyyy)', '01/01/2027'),
('VENTA_EN_EFECTIVO', 'Venta en efectivo', 'false'),
('PRESENTA_EN_COMERCIO_POR_IMPORTACION', 'Presenta en comercio por importacion', 'false'),
('AUTORIZACION_AUTOMATICA', 'Autorizacion automatica de consultas', 'false'),
('NOMBRE_EMPRESA', 'Nombre de la empresa', 'Creditos'),
('TELEFONO_EMPRESA', 'Telefono de la empresa', '0800-000-0000'),
('CON_PAGO_UNICO', 'Permite pago unico', 'true'),
('PORCENTAJE_MINIMO_ADELANTO_REFI', 'Porcentaje minimo de anticipo de una refinanciacion', '10'),
('CONSULTA_PAGINAS', 'Consulta paginas', 'true'),
('PIDE_REMITO_DE_ENTREGA', 'Pide remito de entrega', 'false'),
('COMERCIO_CON_IMPRESORA_FISCAL', 'Comercio con impresora fiscal', 'false'),
('COMERCIO_CON_LECTOR_HUELLA_DIGITAL', 'Comercio con lector de huella digital', 'true'),
('VALIDACION_BIOMETRICA_OBLIGATORIA_EN_RENOVACIONES', 'Validacion biometrica obligatoria en renovaciones', 'false'),
('IMPORTE_VENTA_MAXIMO_SIN_AUTORIZAR', 'Importe de venta maximo sin autorizar', '5000'),
('IMPRIME_DIRECTAMENTE_A_IMPRESORA_PREDETERMINADA', 'Imprime directamente a la impresora predeterminada', 'false'),
('REALIZA_CONSULTA_REMOTA_AUTOMATICA', 'Realiza consulta remota automatica', 'false'),
('COMERCIO_CON_FIRMA_DIGITAL', 'Comercio con firma digital', 'false'),
('PUEDE_PEDIR_CBU', 'Puede pedir CBU', 'false'),
('MUESTRA_AVAL_EN_PAGARE', 'Muestra aval en pagare', 'true'),
('TASA_PUNITORIO_DIARIO', 'Tasa diaria de punitorios (%)', '0.5'),
('CUPO_MAXIMO', 'Cupo maximo de credito por persona', '20000'),
('PUEDE_VENDER', 'El comercio puede vender', 'true'),
('PUEDE_COBRAR', 'El comercio puede cobrar', 'true'),
('PLAZOS_PRIMER_VENCIMIENTO', 'Dias hasta el primer vencimiento', '30,45,60');

MERGE INTO EstadoDeProceso (codEstadoDeProceso, strDescripcion) KEY (codEstadoDeProceso) VALUES
(1, 'Pendiente'), (2, 'Presentado'), (3, 'Aprobado'), (4, 'Rechazado');

MERGE INTO MotivoBaja (codMotivoBaja, strDescripcion) KEY (codMotivoBaja) VALUES
(1, 'Error de carga'), (2, 'Devolucion de mercaderia'), (3, 'Otro');

MERGE INTO Plan (codPlan, strDescripcion, cntCuotas, valTasa, codTipoCliente, codModalidadVenta, flgRefinanciacion, cntDiasEntreVencimientos) KEY (codPlan) VALUES
(1, '3 cuotas', 3, 15, 1, 1, false, 30),
(2, '6 cuotas', 6, 30, 1, 1, false, 30),
(3, '12 cuotas', 12, 60, 1, 1, false, 30),
(4, '10 cuotas quincenales', 10, 35, 1, 2, false, 15),
(5, 'Refinanciacion 6 cuotas', 6, 25, 1, 1, true, 30),
(6, 'Refinanciacion 12 cuotas', 12, 50, 1, 1, true, 30);

MERGE INTO Pagina (codPagina, strDescripcion, strUrl, flgActiva) KEY (codPagina) VALUES
(1, 'Constancia de CUIL', 'https://constancias.example/cuil?cuil={cuil}', true),
(2, 'Padron de deudores', 'https://padron.example/consulta?documento={documento}&cuil={cuil}', true),
(3, 'Pagina dada de baja', 'https://baja.example/{cuil}', false);
